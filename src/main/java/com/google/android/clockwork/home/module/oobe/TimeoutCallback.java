/*
 * Pairs the handler on which states schedule their timeouts with the single runnable that reports
 * a timeout to the engine.
 */
package com.google.android.clockwork.home.module.oobe;

import android.os.Handler;

/**
 * Manages timeout of state transition.
 */
public final class TimeoutCallback {
    public final Handler timeoutHandler;
    public final Runnable timeoutRunnable;

    TimeoutCallback(Handler timeoutHandler, OobeEngine oobeEngine) {
        this.timeoutHandler = timeoutHandler;
        timeoutRunnable = new TimeoutCallbackImpl$1(oobeEngine);
    }
}
