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
     * Resolved only when a start fails, to reach the event logger that counts swallowed failures.
     */
    private final Lazy callback;

    public SafeServiceStarter(Lazy callback) {
        this.callback = callback;
    }

    /**
     * Starts the service, and counts and logs an IllegalStateException instead of propagating it.
     * Any other exception still reaches the caller.
     */
    public final void startService(Context context, Intent serviceIntent) {
        SafeServiceStarter$$ExternalSyntheticLambda0 starter =
            new SafeServiceStarter$$ExternalSyntheticLambda0(context);
        try {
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

    public final void startWakefulService(Context context, Intent serviceIntent) {
        try {
            LogUtil.logI("HomeSafeServiceStarter",
                "startWakefulService: Trying to start wakeful service - "
                    + String.valueOf(serviceIntent.getComponent()));
            // Holding the sActiveWakeLocks lock keeps id allocation, the start and the wake lock
            // registration atomic for other users of that map.
            synchronized (WakefulBroadcastReceiver.sActiveWakeLocks) {
                int wakeLockId = WakefulBroadcastReceiver.mNextId;
                WakefulBroadcastReceiver.mNextId++;
                // After Integer.MAX_VALUE the increment wraps to a negative value, so the counter
                // restarts at 1 and ids stay positive.
                if (WakefulBroadcastReceiver.mNextId <= 0) {
                    WakefulBroadcastReceiver.mNextId = 1;
                }
                // Both keys carry the same id, so code reading either one finds the same entry in
                // sActiveWakeLocks.
                serviceIntent.putExtra("androidx.contentpager.content.wakelockid", wakeLockId);
                serviceIntent.putExtra("android.support.content.wakelockid", wakeLockId);
                ComponentName startCompName = context.startService(serviceIntent);
                // A null result means no service matched, so no wake lock is taken or registered.
                if (startCompName == null) {
                    return;
                }
                // Hold a partial wake lock for up to a minute while the service starts.
                PowerManager.WakeLock wakeLock =
                    ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                            "androidx.core:wake:" + startCompName.flattenToShortString());
                // Without reference counting a single release drops the lock, and the 60 s timeout
                // releases it if nothing else does.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(60000L);
                // Registered under the id placed in the intent, so the lock can be found and
                // released by that id.
                WakefulBroadcastReceiver.sActiveWakeLocks.put(wakeLockId, wakeLock);
            }
        } catch (IllegalStateException exception) {
            ((CwEventLoggerHolder) callback.get()).cwEventLogger
                .incrementCounter(CommonCounter.SAFELY_SWALLOWED_BACKGROUND_WAKEFUL_SERVICE_START);
            LogUtil.logW("HomeSafeServiceStarter", "startWakefulService: failed to start service - "
                + String.valueOf(exception.getLocalizedMessage()));
        }
    }
}
