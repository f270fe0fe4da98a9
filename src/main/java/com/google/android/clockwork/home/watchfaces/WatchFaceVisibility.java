/*
 * Measures how long the watch face stays visible, with separate CwEventLogger timers for
 * interactive and ambient mode. Callers write the isVisible and isInAmbient flags and use them to
 * choose which entering or exiting method to call. Each entering call starts a fresh timer, and
 * each exiting call stops the latest timer of that mode.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

import com.google.common.base.Preconditions;

public final class WatchFaceVisibility {
    private static final String TAG = "WatchFaceVisibility";
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            return new WatchFaceVisibility(CwEventLogger.getInstance(context));
        }
    }, TAG);
    private final CwEventLogger cwLogger;
    public boolean isInAmbient = false;
    public boolean isVisible = false;
    private CwTimer visibleActiveTimer;
    private CwTimer visibleAmbientTimer;

    WatchFaceVisibility(CwEventLogger cwEventLogger) {
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
    }

    final void enteringInteractive() {
        // Each call replaces the stored interactive timer with a new one.
        this.visibleActiveTimer = this.cwLogger.newTimer(TimerCounter.WEAR_HOME_WATCH_FACE_VISIBLE_INTERACTIVE_TIMER);
    }

    final void exitingInteractive() {
        CwTimer cwTimer = this.visibleActiveTimer;
        // Null until the first enteringInteractive call, so an exit before any entry does nothing.
        if (cwTimer != null) {
            cwTimer.stop();
        }
    }

    final void enteringAmbient() {
        this.visibleAmbientTimer = this.cwLogger.newTimer(TimerCounter.WEAR_HOME_WATCH_FACE_VISIBLE_AMBIENT_TIMER);
    }

    final void exitingAmbient() {
        CwTimer cwTimer = this.visibleAmbientTimer;
        if (cwTimer != null) {
            cwTimer.stop();
        }
    }
}
