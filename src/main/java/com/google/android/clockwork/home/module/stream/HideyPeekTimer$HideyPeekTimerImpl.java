package com.google.android.clockwork.home.module.stream;

import android.os.Handler;
import android.os.Looper;

/**
 * An implementation of {@link HideyPeekTimer} that uses an {@link android.os.Handler}
 */
public final class HideyPeekTimer$HideyPeekTimerImpl implements HideyPeekTimer {
    private final Handler handler;
    public Runnable callback;

    public HideyPeekTimer$HideyPeekTimerImpl() {
        // Bound to the main looper, so the callback runs on the UI thread whichever thread calls
        // start.
        this.handler = new Handler(Looper.getMainLooper(), new HideyPeekTimerImplCallback(this));
    }

    @Override
    public final void setCallback(Runnable runnable) {
        callback = runnable;
    }

    @Override
    public final void start() {
        // The callback fires 3 seconds after the timer is started.
        handler.sendEmptyMessageDelayed(1, 3000L);
    }

    @Override
    public final boolean isPending() {
        // True from start until the message is delivered or cancelled.
        return handler.hasMessages(1);
    }

    @Override
    public final void cancel() {
        // Removes every queued end message, including ones left by repeated start calls.
        handler.removeMessages(1);
    }
}
