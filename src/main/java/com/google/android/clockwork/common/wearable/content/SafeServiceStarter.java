/*
 * Starts plain and wakeful services, turning an IllegalStateException from the platform into a
 * logged warning and a counter increment instead of a crash. Each method first logs the attempt
 * with the target component and then tries the start. On failure it takes the event logger holder
 * from the Lazy and bumps a counter, with separate counters for plain and wakeful starts. The Lazy
 * is resolved only on those failure paths.
 */
package com.google.android.clockwork.common.wearable.content;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.CwEventLoggerHolder;

import dagger.Lazy;

/**
 * Safely attempts to start a service without crashing in the event an IllegalStateException (e.g.
 * app is in the background) is thrown.
 */
public final class SafeServiceStarter {
    /**
     * Must supply a CwEventLoggerHolder, since the cast in each catch block requires that type.
     */
    private final Lazy callback;

    public SafeServiceStarter(Lazy callback) {
        this.callback = callback;
    }

    /**
     * Only IllegalStateException is swallowed; any other unchecked exception from the start still
     * reaches the caller.
     */
    public final void startService(Context context, Intent serviceIntent) {
        SafeServiceStarter$$ExternalSyntheticLambda0 starter =
            new SafeServiceStarter$$ExternalSyntheticLambda0(context);
        try {
            // String.valueOf prints null when the intent has no explicit component, so the log
            // line is still built.
            LogUtil.logI("HomeSafeServiceStarter", "startService: Trying to start service - "
                + String.valueOf(serviceIntent.getComponent()));
            starter.context.startService(serviceIntent);
        } catch (IllegalStateException exception) {
            ((CwEventLoggerHolder) callback.get()).cwEventLogger
                .incrementCounter(CommonCounter.SAFELY_SWALLOWED_BACKGROUND_SERVICE_START);
            LogUtil.logW("HomeSafeServiceStarter", "startService: failed to start service - "
                + String.valueOf(exception.getLocalizedMessage()));
        }
    }

    /**
     * Uses the same failure handling as startService, but counts failures under its own counter so
     * wakeful and plain failures stay distinct.
     */
    public final void startWakefulService(Context context, Intent serviceIntent) {
        try {
            LogUtil.logI("HomeSafeServiceStarter",
                "startWakefulService: Trying to start wakeful service - "
                    + String.valueOf(serviceIntent.getComponent()));
            // Starts the service holding a partial wake lock, registered under the id placed in
            // the intent so completeWakefulIntent can release it.
            WakefulBroadcastReceiver.startWakefulService(context, serviceIntent);
        } catch (IllegalStateException exception) {
            ((CwEventLoggerHolder) callback.get()).cwEventLogger
                .incrementCounter(CommonCounter.SAFELY_SWALLOWED_BACKGROUND_WAKEFUL_SERVICE_START);
            LogUtil.logW("HomeSafeServiceStarter", "startWakefulService: failed to start service - "
                + String.valueOf(exception.getLocalizedMessage()));
        }
    }
}
