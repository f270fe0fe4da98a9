/*
 * A future that never completes: isDone and isCancelled report false, cancel refuses, and
 * addListener drops the listener without running it. Both get methods return null without waiting.
 * StreamCardInlineActionRunner passes one into buildRemoteInputIntentExtras.
 */
package com.google.android.clockwork.home.stream;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is never done.
 */
final class StreamCardInlineActionRunner$IndefiniteFuture implements ListenableFuture<Object> {
    @Override
    public void addListener(Runnable listener, Executor executor) {}

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
