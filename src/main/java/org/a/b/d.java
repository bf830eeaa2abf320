/*
 * A promise settled by B or C: mJ, mK and mL callbacks wait in one list until settling calls each
 * matching one in registration order, while mM feeds progress callbacks before then. Every public
 * method but mH is synchronized, so callbacks run under the instance's lock.
 */
package org.a.b;

import org.a.b_2;
import org.a.e;
import org.a.f;
import org.a.g;
import org.a.h;

import java.util.ArrayList;
import java.util.List;

/** Settled once, by B or C; a callback added after that is called at once. */
@SuppressWarnings("unchecked")
public class d<D, F, P> implements b_2<D, F, P> {
    private final List<Object> callbacks = new ArrayList<>();
    private boolean settled;
    private boolean resolved;
    private Object value;

    @Override
    public synchronized h<D, F, P> mJ(e<D> callback) {
        return add(callback);
    }

    @Override
    public synchronized h<D, F, P> mK(f<F> callback) {
        return add(callback);
    }

    @Override
    public synchronized h<D, F, P> mL(g<P> callback) {
        return add(callback);
    }

    /**
     * Callers hold the lock, so the settled check and the list append cannot interleave with a
     * settle.
     */
    private h<D, F, P> add(Object callback) {
        if (settled)
            call(callback);
        else
            callbacks.add(callback);
        return this;
    }

    @Override
    public synchronized b_2<D, F, P> B(D resolve) {
        return settle(true, resolve);
    }

    @Override
    public synchronized b_2<D, F, P> C(F reject) {
        return settle(false, reject);
    }

    private b_2<D, F, P> settle(boolean resolve, Object settledValue) {
        if (settled)
            throw new IllegalStateException("already settled");
        settled = true;
        resolved = resolve;
        value = settledValue;
        for (Object callback : callbacks)
            call(callback);
        return this;
    }

    /**
     * Progress callbacks never run here, and an e on a rejected or an f on a resolved promise is
     * skipped, so add can pass any kind.
     */
    private void call(Object callback) {
        if (resolved && callback instanceof e)
            ((e<D>) callback).A((D) value);
        else if (!resolved && callback instanceof f)
            ((f<F>) callback).D((F) value);
    }

    public synchronized d<D, F, P> mM(P progress) {
        // In PromiseTest, mM(60) after B reaches nobody.
        for (int i = 0; !settled && i < callbacks.size(); i++)
            if (callbacks.get(i) instanceof g)
                ((g<P>) callbacks.get(i)).E(progress);
        return this;
    }

    @Override
    public h<D, F, P> mH() {
        return this;
    }
}
