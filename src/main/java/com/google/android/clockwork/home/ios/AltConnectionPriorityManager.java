/*
 * Chooses the Bluetooth LE connection priority from two flags and pushes it to the wearable
 * connection API. Ambient broadcasts set mDreaming and update at once, while battery events set
 * mPlugged and schedule mDebounceTask on mHandler after 1000 ms. maybeUpdateBtlePriority does
 * nothing unless mEnableBlePriorityModeUpdates is set. When it runs, it asks for high priority
 * whenever the device is plugged in or not in ambient mode.
 */
package com.google.android.clockwork.home.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.battery.BatteryStateManager$Listener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Wearable;

public final class AltConnectionPriorityManager extends BroadcastReceiver implements BatteryStateManager$Listener {
    public Runnable mDebounceTask;
    public boolean mDreaming;
    public boolean mEnableBlePriorityModeUpdates;
    /**
     * Must be set before the first battery event, since onBatteryStateChange posts through it.
     */
    public Handler mHandler;
    public boolean mPlugged;
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"com.google.android.wearable.action.AMBIENT_STARTED".equals(action)) {
            if (!"com.google.android.wearable.action.AMBIENT_STOPPED".equals(action)) {
                // Any other action returns here without touching either flag or sending a config.
                return;
            }
            this.mDreaming = false;
        } else {
            this.mDreaming = true;
        }
        maybeUpdateBtlePriority();
    }
    
    public final void maybeUpdateBtlePriority() {
        if (!this.mEnableBlePriorityModeUpdates) {
            return;
        }
        // Only the unplugged, ambient case gives false; plugged and ambient together still give
        // true.
        boolean highPriorityMode = this.mPlugged || !this.mDreaming;
        ConnectionConfiguration config = ConnectionConfiguration.createBluetoothLEClientConfig(highPriorityMode);
        if (Log.isLoggable("AltConnectionPriority", Log.DEBUG)) {
            Log.d("AltConnectionPriority", new StringBuilder(48).append("maybeUpdateBtlePriority - highPriorityMode=").append(highPriorityMode).toString());
        }
        // putConfig completes asynchronously and the callback only logs failures, so a failed
        // update is not retried until the next state change.
        WearableHost.setCallback(Wearable.ConnectionApi.putConfig(WearableHost.getSharedClient(), config), new ResultCallback() {
            @Override
            public final void onResult(Result result) {
                Status status = (Status) result;
                if (!status.isSuccess()) {
                    Log.w("AltConnectionPriority", new StringBuilder(String.valueOf(status).length() + 46).append("putConfig failed when updating BTLE priority: ").append(status).toString());
                }
            }
        });
    }
    
    @Override
    public final void onBatteryStateChange(BatteryChargeStateEvent event) {
        this.mPlugged = event.plugged;
        // Removing the pending task before reposting collapses a burst of events into one update
        // 1000 ms after the last one, and that update reads the latest mPlugged.
        this.mHandler.removeCallbacks(this.mDebounceTask);
        this.mHandler.postDelayed(this.mDebounceTask, 1000);
    }

    /** Only the plugged state decides the priority; power connection changes arrive as battery events too. */
    @Override
    public final void onPowerConnectionEvent(PowerConnectionEvent event) {
    }

    /**
     * Dock events change neither flag, so they never trigger an update.
     */
    @Override
    public final void onDockEvent(DockEvent event) {
    }
}
