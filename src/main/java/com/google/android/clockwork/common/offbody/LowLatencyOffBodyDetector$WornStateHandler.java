/*
 * Runs on the given looper and turns detector messages into worn-state changes. Message 1 means
 * off body, message 2 means on body, and message 3 installs a new callback, where null resets the
 * state to 0. Each real change stops the previous timer, increments a counter, starts a timer for
 * the new state and calls the callback. A repeat of the current state does nothing.
 */
package com.google.android.clockwork.common.offbody;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.base.Preconditions;

/**
 * Provides callback and logging implementations for the WornState of the Wear device from the {@link
 * LowLatencyOffBodyDetector}.
 */
final class LowLatencyOffBodyDetector$WornStateHandler extends Handler
{
    private final CwEventLogger cwLogger;
    private OffBodyDetector$OffBodyCallback offBodyCallback;
    // 0: uninitialized, 1: on body, 2: off body.
    private int wornState;
    private CwTimer wornStateTimer;
    
    public LowLatencyOffBodyDetector$WornStateHandler(final Looper looper, final CwEventLogger cwEventLogger) {
        super(looper);
        this.wornState = 0;
        this.cwLogger = (CwEventLogger)Preconditions.checkNotNull(cwEventLogger);
    }
    
    @Override
    public final void handleMessage(final Message message) {
        // If a state message arrives while the callback is null, the callback call throws
        // NullPointerException, which is caught here. The counter and timer have already changed
        // by then, but wornState has not, so the next identical message counts again.
        try {
            switch (message.what) {
                case 1: {
                    this.updateWornState(2);
                    break;
                }
                case 2: {
                    this.updateWornState(1);
                    break;
                }
                case 3: {
                    this.offBodyCallback = (OffBodyDetector$OffBodyCallback)message.obj;
                    // A null callback means detection was unregistered.
                    if (this.offBodyCallback == null) {
                        this.updateWornState(0);
                    }
                    break;
                }
                default: {
                    // An unknown message code is not caught here and reaches the looper.
                    throw new IllegalArgumentException(new StringBuilder(27).append("Unknown message ").append(message.what).toString());
                }
            }
        }
        catch (NullPointerException ex) {
            Log.e("LlobDetector", "offBodyCallback was null but detector was still registered.");
        }
    }
    
    /**
     * For example, from state 1, message 1 calls this with 2: it stops the on-body timer, counts
     * off body, starts the off-body timer, calls the callback with false and stores 2. A change to
     * 0 only clears the timer field and calls no callback.
     */
    private final void updateWornState(final int wornState) {
        if (this.wornState == wornState) {
            return;
        }
        if (wornState != 0) {
            final boolean onBody = wornState == 1;
            if (this.wornStateTimer != null) {
                this.wornStateTimer.stop();
            }
            if (!onBody) {
                this.cwLogger.incrementCounter(Counter.WEAR_LLOB_DETECT_OFF_BODY);
                this.wornStateTimer = this.cwLogger.newTimer(TimerCounter.WEAR_HOME_LLOB_OFF_BODY_TIMER);
            }
            else {
                this.cwLogger.incrementCounter(Counter.WEAR_LLOB_DETECT_ON_BODY);
                this.wornStateTimer = this.cwLogger.newTimer(TimerCounter.WEAR_HOME_LLOB_ON_BODY_TIMER);
            }
            this.offBodyCallback.offBodyStateChange(onBody);
        }
        else {
            this.wornStateTimer = null;
        }
        this.wornState = wornState;
    }
}
