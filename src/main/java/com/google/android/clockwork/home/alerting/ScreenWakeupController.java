/*
 * Turns the screen on for an incoming notification while the watch is ambient, using a
 * screen-bright wake lock built once in the constructor from the PowerManager held by
 * StreamPowerManager. Callers keep the ambient and theaterMode flags current. requestWakeup reads
 * those flags together with the platform's device-idle state to decide whether to acquire the
 * lock. dumpState reports the same inputs and whether the lock is held.
 */
package com.google.android.clockwork.home.alerting;

import android.os.PowerManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.power.WakeLockWrapper;

import com.google.common.base.Preconditions;

/**
 * Manages screen wakeups for notifications.
 */
public final class ScreenWakeupController implements Dumpable {
    public final StreamPowerManager powerManager;
    public final WakeLockWrapper screenOnLock;
    /**
     * Set by callers; a wakeup is requested only while this is true.
     */
    public boolean ambient;
    /** Don't wake up screen if Theater Mode is active. */
    public boolean theaterMode;
    public final ScreenWakeupController$GazeWindowCallback callback;

    public ScreenWakeupController(StreamPowerManager powerManager,
                                  ScreenWakeupController$GazeWindowCallback gazeWindowCallback) {
        this.callback = gazeWindowCallback;
        this.powerManager = (StreamPowerManager) Preconditions.checkNotNull(powerManager);
        // SCREEN_BRIGHT keeps the display fully on, ACQUIRE_CAUSES_WAKEUP turns it on at acquire
        // time, and ON_AFTER_RELEASE resets the user-activity timer on release so the screen stays
        // on briefly afterwards.
        PowerManager.WakeLock screenOnWakeLock = this.powerManager.powerManager
                .newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE,
                        "notification");
        screenOnLock = new WakeLockWrapper(screenOnWakeLock);
    }

    /**
     * Acquires the wake lock only when ambient, not in theater mode and not in device idle (Doze);
     * otherwise it does nothing.
     */
    public void requestWakeup() {
        if (ambient
                && !theaterMode
                && !powerManager.powerManager.isDeviceIdleMode()
                && screenOnLock != null) {
            screenOnLock.acquire();
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean all) {
        pw.println("ScreenWakeupController");
        pw.increaseIndent();

        pw.printPair("mAmbient", ambient);
        pw.printPair("mTheaterMode", theaterMode);
        pw.printPair("device idle", powerManager.powerManager.isDeviceIdleMode());
        // Reads the held state from the wrapped platform lock directly.
        pw.printPair("screen lock state", screenOnLock.wakeLock.isHeld());

        pw.print("\n");
        pw.decreaseIndent();
    }
}
