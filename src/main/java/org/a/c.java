/*
 * Runs a Callable as a FutureTask and passes its outcome to RM when it completes. mH returns RM's
 * h view, and mI always returns d.a_2.DEFAULT.
 */
package org.a;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class c<D, P> extends FutureTask<D> {
    protected final b_2<D, Throwable, P> RM;
    protected final d.a_2 RN;
    
    public c(final Callable<D> callable) {
        super(callable);
        this.RM = new org.a.b.d<D, Throwable, P>();
        this.RN = d.a_2.DEFAULT;
    }

    public h<D, Throwable, P> mH() {
        return this.RM.mH();
    }

    /**
     * Cancellation goes to C as a CancellationException, success goes to B with get()'s value, a
     * thrown exception goes to C as its cause, and an interrupt is ignored.
     */
    @Override
    protected void done() {
        try {
            if (isCancelled()) {
                this.RM.C(new CancellationException());
            } else {
                this.RM.B(get());
            }
        } catch (InterruptedException ignored) {
        } catch (ExecutionException e) {
            this.RM.C(e.getCause());
        }
    }

    public d.a_2 mI() {
        return RN;
    }
}
