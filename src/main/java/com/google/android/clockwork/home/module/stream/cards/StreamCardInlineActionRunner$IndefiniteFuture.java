/*
 * A ListenableFuture that stays pending forever: it never reports done or cancelled, and it
 * refuses cancellation.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that never completes. */
final class StreamCardInlineActionRunner$IndefiniteFuture
        implements ListenableFuture {
    StreamCardInlineActionRunner$IndefiniteFuture() {
    }

    @Override // com.google.common.util.concurrent.ListenableFuture, java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        // Returning false leaves the future unchanged, so isCancelled keeps reporting false.
        return false;
    }

    @Override // com.google.common.util.concurrent.ListenableFuture, java.util.concurrent.Future
    public final boolean isCancelled() {
        return false;
    }

    @Override // com.google.common.util.concurrent.ListenableFuture, java.util.concurrent.Future
    public final boolean isDone() {
        return false;
    }

    @Override // com.google.common.util.concurrent.ListenableFuture, java.util.concurrent.Future
    public final Object get() {
        // Returns null at once instead of blocking, although isDone stays false.
        return null;
    }

    @Override // com.google.common.util.concurrent.ListenableFuture, java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) {
        return null;
    }

    /**
     * The runnable is dropped and never run, since this future never completes.
     */
    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
    }
}
