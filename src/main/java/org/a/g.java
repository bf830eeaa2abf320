package org.a;

/**
 * Declares one method, E, which takes a value of type parameter P.
 */
public interface g<P> {
    public void E(P progress);
}
