package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Contains {@link Future} helpers.
 */
public final class CwFutures {
    /**
     * Waits up to the timeout for the future's result, continuing to wait when interrupted and
     * restoring the interrupt flag afterwards. Cancels the future if the timeout elapses.
     */
    public static Object getOrCancelInterrupted(Future future, long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        try {
            boolean interrupted = false;
            try {
                long timeoutInNanos = unit.toNanos(timeout);
                // The deadline is fixed once, so interrupts never extend the total wait.
                long alarmTimeNanos = System.nanoTime() + timeoutInNanos;
                while (true) {
                    try {
                        return future.get(timeoutInNanos, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        // The remaining time is recomputed: with a 5 s timeout interrupted after 2
                        // s, get waits about 3 s more.
                        timeoutInNanos = alarmTimeNanos - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    // The interrupt flag is restored on every exit path: success,
                    // ExecutionException or timeout.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (TimeoutException e2) {
            // Only a timeout cancels, with interruption; an ExecutionException passes through and
            // leaves the future as it is.
            future.cancel(true);
            throw e2;
        }
    }
}
