/*
 * Each test records callback values in seen, in call order, and compares the list with the
 * expected one.
 */
package org.a;

import org.junit.Test;

import java.util.*;
import java.util.concurrent.*;

import static org.junit.Assert.*;

public class PromiseTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void taskSettlesItsPromise() throws Exception {
        Exception error = new Exception();
        c<Integer, Void> cancelled = new c<>(() -> 1);
        cancelled.mH().mK(seen::add);
        // The test expects this cancel to reach the fail callback at once with a
        // CancellationException, ahead of everything else in seen.
        cancelled.cancel(false);
        c<Integer, Void> ok = new c<>(() -> 42);
        ok.mH().mJ(seen::add).mK(seen::add);
        c<Integer, Void> failing = new c<>(() -> { throw error; });
        failing.mH().mJ(seen::add).mK(seen::add);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(ok);
        executor.execute(failing);
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        // Added after ok settled, so it fires at once, giving the second 42.
        ok.mH().mJ(seen::add);
        assertTrue(seen.remove(0) instanceof CancellationException);
        assertEquals(Arrays.asList(42, error, 42), seen);
    }

    @Test
    public void deferredPassesProgressWhilePendingAndSettlesOnce() {
        org.a.b.d<String, String, Integer> deferred = new org.a.b.d<>();
        deferred.mL(seen::add).mJ(seen::add);
        // 50 reaches the progress callback while pending; B then calls the done callback with
        // "done".
        deferred.mM(50).B("done");
        deferred.mM(60);
        assertEquals(Arrays.asList(50, "done"), seen);
        assertThrows(IllegalStateException.class, () -> deferred.C("late"));
    }
}
