/*
 * Handles messages on the main-looper Handler built by the hideypeek timer implementation, running
 * the timer's current callback when the delayed message 1 arrives.
 */
package com.google.android.clockwork.home.module.stream;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Runs the timer's callback when the hideypeek end message arrives.
 */
final class HideyPeekTimerImplCallback implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        boolean status = true;
        // Code 1 is the only message the timer posts; if no callback has been set yet, the message
        // is still reported as handled.
        if (message.what == 1) {
            Runnable callback = timerImpl.callback;
            if (callback != null) {
                callback.run();
            }
        } else {
            String valueOf = String.valueOf(message);
            Log.w("HideyPeekTimer", new StringBuilder(String.valueOf(valueOf).length() + 42)
                    .append("got unknown message on hideypeek handler: ").append(valueOf).toString());
            // Returning false lets the Handler fall back to its own handleMessage for codes it
            // does not recognise.
            status = false;
        }
        return status;
    }

    HideyPeekTimerImplCallback(HideyPeekTimer$HideyPeekTimerImpl timerImpl) {
        this.timerImpl = timerImpl;
    }

    private final HideyPeekTimer$HideyPeekTimerImpl timerImpl;
}
