/*
 * Adapts an Android Handler to the MinimalHandler type by forwarding post, delayed post and
 * callback removal to the wrapped handler.
 */
package com.google.android.clockwork.common.os;

import android.os.Handler;

import com.google.common.base.Preconditions;

public final class DefaultMinimalHandler extends MinimalHandler {
    public final Handler mHandler;

    public DefaultMinimalHandler(Handler handler) {
        super(handler);
        // Rejects a null handler with NullPointerException.
        this.mHandler = (Handler) Preconditions.checkNotNull(handler);
    }

    public final void removeCallbacks(Runnable runnable) {
        this.mHandler.removeCallbacks(runnable);
    }

    public final void post(Runnable runnable) {
        this.mHandler.post(runnable);
    }

    public final void postDelayed(Runnable runnable, long j) {
        // The delay j is in milliseconds, as Handler.postDelayed takes it.
        this.mHandler.postDelayed(runnable, j);
    }
}
