/*
 * Runs on the handler thread as the task that InstrumentedHandler.blockHandling posts, in a fixed
 * handshake with the posting thread. It counts down startedBlockingSignal and then waits on
 * determinedBehaviorSignal for the caller's decision. It runs callback only if shouldRunCallback
 * is still true, then counts down callbackCompleteSignal.
 */
package com.google.android.clockwork.common.logging;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

final class BlockingTask implements Runnable {
    private final CountDownLatch startedBlockingSignal;
    private final AtomicBoolean shouldRunCallback;
    private final CountDownLatch determinedBehaviorSignal;
    private final Runnable callback;
    private final CountDownLatch callbackCompleteSignal;

    BlockingTask(CountDownLatch startedBlockingSignal, CountDownLatch determinedBehaviorSignal, AtomicBoolean shouldRunCallback, Runnable callback, CountDownLatch callbackCompleteSignal) {
        this.startedBlockingSignal = startedBlockingSignal;
        this.determinedBehaviorSignal = determinedBehaviorSignal;
        this.shouldRunCallback = shouldRunCallback;
        this.callback = callback;
        this.callbackCompleteSignal = callbackCompleteSignal;
    }

    public final void run() {
        // This ends the caller's timed wait and tells it that the handler thread has reached this
        // task.
        this.startedBlockingSignal.countDown();
        try {
            this.determinedBehaviorSignal.await();
            if (this.shouldRunCallback.get()) {
                this.callback.run();
            }
            // Counted down even when the callback is skipped.
            this.callbackCompleteSignal.countDown();
        } catch (InterruptedException e) {
            Log.w("InstrumentedHandler", "Interrupted while waiting for behavior determination", e);
        }
    }
}
