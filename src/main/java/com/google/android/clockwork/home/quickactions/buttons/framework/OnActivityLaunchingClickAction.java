/*
 * Performs a button's launch action. It starts the stored intent through the ActivityStarter,
 * increments a logging counter if one was given, and schedules the tray to close one second later.
 * ActivityLaunchingButton calls it for clicks and long presses and returns its result from the
 * long-press listener.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.uimodetray.TrayProxy;

public final class OnActivityLaunchingClickAction {
    private final Intent onClickIntent;
    private final Handler handler;
    private final ActivityStarter activityStarter;
    public final TrayProxy trayProxy;
    private final Counter counterForLogging;
    private final CwEventLogger cwEventLogger;

    public OnActivityLaunchingClickAction(TrayProxy trayProxy, ActivityStarter activityStarter, Intent intent,
                                  CwEventLogger cwEventLogger, Counter counterForLogging) {
        // Bound to the main looper, so the delayed tray close runs on the main thread whichever
        // thread builds this object.
        this.handler = new Handler(Looper.getMainLooper());
        this.onClickIntent = intent;
        this.activityStarter = activityStarter;
        this.trayProxy = trayProxy;
        this.cwEventLogger = cwEventLogger;
        this.counterForLogging = counterForLogging;
    }

    /**
     * The close is posted before the activity starts but runs 1000 ms later, after startActivity
     * has returned; it always returns true.
     */
    final boolean onClick() {
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                trayProxy.requestCloseTray(true);
            }
        }, 1000L);

        // A null counter turns logging off; the logger is only touched when a counter was given.
        if (counterForLogging != null)
            cwEventLogger.incrementCounter(counterForLogging);

        activityStarter.startActivity(onClickIntent);
        return true;
    }
}
