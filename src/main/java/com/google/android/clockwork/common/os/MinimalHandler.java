/*
 * Wraps an Android Handler and offers only posting, delayed posting and callback removal, each
 * passed straight through; the constructor rejects a null handler with NullPointerException.
 */
package com.google.android.clockwork.common.os;

import android.os.Handler;

import com.google.common.base.Preconditions;

public class MinimalHandler {
    public final Handler handler;

    public void postDelayed(Runnable runnable, long l) {
        handler.postDelayed(runnable, l);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public MinimalHandler(Handler handler) {
        this.handler = (Handler) Preconditions.checkNotNull(handler);
    }
}
