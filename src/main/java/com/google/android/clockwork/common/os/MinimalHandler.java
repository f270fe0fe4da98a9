package com.google.android.clockwork.common.os;

import android.os.Handler;

import com.google.common.base.Preconditions;

/**
 * Exposes only posting and removal on the wrapped Handler; postDelayed takes its delay in
 * milliseconds.
 */
public final class MinimalHandler {
    public final Handler handler;

    public final void postDelayed(Runnable runnable, long l) {
        handler.postDelayed(runnable, l);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public MinimalHandler(Handler handler) {
        this.handler = (Handler) Preconditions.checkNotNull(handler);
    }
}
