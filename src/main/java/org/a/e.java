/*
 * Single-method, so a lambda or method reference such as seen::add can serve as one.
 */
package org.a;

/**
 * Callback that receives a resolve value of type D through A.
 */
public interface e<D> {
    public void A(D result);
}
