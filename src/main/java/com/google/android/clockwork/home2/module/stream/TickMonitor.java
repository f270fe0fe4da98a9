package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Delivers time ticks to a listener, from TIME_TICK broadcasts outside ambient mode and from
 * ambient updates while in ambient mode.
 */
public final class TickMonitor {
    public Context mContext;
    public final IntentFilter mBroadcastTimeTickFilter;
    public final TickMonitor$TickBroadcastReceiver mBroadcastTimeTickReceiver;
    public boolean mInAmbient;
    public boolean mRegisteredBroadcastReceiver;
    public TickMonitor$TickListener mListener;
    public boolean mActive;

    public TickMonitor(Context context) {
        this.mBroadcastTimeTickFilter = new IntentFilter("android.intent.action.TIME_TICK");
        this.mBroadcastTimeTickReceiver = new TickMonitor$TickBroadcastReceiver(this);
        this.mRegisteredBroadcastReceiver = false;
        this.mListener = null;
        // Active by default. handleTimeTick ignores all ticks while this is false.
        this.mActive = true;
        this.mContext = context;
        // mInAmbient starts false, so the receiver is registered at once.
        updateReceiverRegistration();
    }

    /** Registers for TIME_TICK broadcasts outside ambient mode and unregisters in ambient mode. */
    final void updateReceiverRegistration() {
        if (!mInAmbient) {
            if (!mRegisteredBroadcastReceiver) {
                mContext.registerReceiver(mBroadcastTimeTickReceiver, mBroadcastTimeTickFilter);
                // The flag prevents double registration. It also keeps unregisterReceiver from
                // unregistering a receiver that was never registered, which would throw
                // IllegalArgumentException.
                mRegisteredBroadcastReceiver = true;
            }
        } else if (mRegisteredBroadcastReceiver) {
            unregisterReceiver();
        }
    }

    /** Unregisters the TIME_TICK receiver if it is registered. */
    final void unregisterReceiver() {
        if (mRegisteredBroadcastReceiver) {
            mContext.unregisterReceiver(mBroadcastTimeTickReceiver);
            mRegisteredBroadcastReceiver = false;
        }
    }

    /**
     * Invoked whenever a TIME_TICK intent is received or an equivalent from the AmbientEvent.
     * @param fromBroadcastTick true if from a TIME_TICK intent, false if from AmbientMode.
     */
    final void handleTimeTick(boolean fromBroadcastTick) {
        if (mActive) {
            // Ambient ticks count only while in ambient. Broadcast ticks always pass, even in
            // ambient.
            boolean fromAmbientTick = mInAmbient && !fromBroadcastTick;
            if (fromBroadcastTick || fromAmbientTick) {
                if (Log.isLoggable("TickMonitor", Log.DEBUG)) {
                    String source = fromBroadcastTick ? "broadcast" : "AmbientEvent";
                    String valueOf = String.valueOf(source);
                    Log.d("TickMonitor", valueOf.length() != 0
                            ? "Received time tick from ".concat(valueOf)
                            : new String("Received time tick from "));
                }
                // With no listener, the tick is dropped.
                if (mListener != null) {
                    mListener.onTimeTick();
                }
            }
        }
    }
}
