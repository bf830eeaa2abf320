package org.a;

/**
 * Declares one method, D, which takes a value of type parameter F.
 */
public interface f<F> {
    public void D(F reject);
}
