package com.google.android.clockwork.common.concurrent;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the thread of the given handler (the UI executor posts to the main looper). The UI
 * thread lives as long as the process, so this executor cannot be shut down.
 */
public final class UiThreadExecutor extends AbstractExecutorService {
    private final Handler handler;

    public UiThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(
                    handler.getLooper() + " is exiting");
        }
    }

    @Override
    public final void shutdown() {
        throw new UnsupportedOperationException("The UI thread executor cannot be shut down");
    }

    @Override
    public final List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("The UI thread executor cannot be shut down");
    }

    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final boolean isTerminated() {
        return false;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }

    @Override
    public final String toString() {
        return "UiThreadExecutor[" + handler.getLooper() + "]";
    }
}
