/*
 * Extends h with B and C, which return b_2, plus mH.
 */
package org.a;

public interface b_2<D, F, P> extends h<D, F, P> {    
    public b_2<D, F, P> B(D resolve);
    public b_2<D, F, P> C(F reject);
    public h<D, F, P> mH();    
}
