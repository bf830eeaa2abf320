/*
 * Offers no settling, so code holding only an h can listen but not resolve.
 */
package org.a;

/**
 * Promise that registers done (mJ), fail (mK) and progress (mL) callbacks and returns itself.
 */
public interface h<D, F, P> {
    public h<D, F, P> mJ(e<D> callback);
    public h<D, F, P> mK(f<F> callback);
    public h<D, F, P> mL(g<P> callback);
}
