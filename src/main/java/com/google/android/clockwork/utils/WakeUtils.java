package com.google.android.clockwork.utils;

import android.content.Context;
import android.os.PowerManager;

/** Utilities for waking up the phone. */
public final class WakeUtils {
    /**
     * Briefly acquires and releases a wake lock that turns the screen on.
     */
    public static void wakePhone(Context context, String tag) {
        PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService("power"))
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, tag);
        // Released right after acquiring, so no lock is held once this call returns.
        wakeLock.acquire();
        wakeLock.release();
    }
}
