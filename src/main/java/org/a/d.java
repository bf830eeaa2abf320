/*
 * Holds only enum a_2, whose four constants include the deprecated MANAUL.
 */
package org.a;

public interface d {
    public static enum a_2 {
        DEFAULT,
        AUTO,
        @Deprecated
        MANAUL,
        MANUAL
    }
}
