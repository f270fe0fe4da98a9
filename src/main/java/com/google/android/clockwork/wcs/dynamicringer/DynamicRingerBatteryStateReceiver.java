/*
 * Feeds power-related broadcasts into the shared DynamicRingerWriter. A power-save change updates
 * the writer's isPowerSaveMode and recomputes the ringer status only when the value actually
 * changed. Plugging in or unplugging is passed to onIsPluggedChanged. The writer is fetched
 * through the Lazy on each handled broadcast, so it is not created until the first one arrives.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import dagger.Lazy;

public final class DynamicRingerBatteryStateReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final Lazy dynamicRingerWriter;
    private final PowerManager powerManager;

    public DynamicRingerBatteryStateReceiver(PowerManager powerManager, Lazy dynamicRingerWriter) {
        this.powerManager = powerManager;
        this.dynamicRingerWriter = dynamicRingerWriter;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // These three actions are the only ones onReceive handles; any other action does nothing.
        intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        return intentFilter;
    }

    @Override
    public final String getPermission() {
        return null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(intent.getAction())) {
            DynamicRingerWriter dynamicRingerWriter = (DynamicRingerWriter) this.dynamicRingerWriter.get();
            // The current mode is read from PowerManager, not from the intent. For example, if the
            // writer holds false and PowerManager reports true, the field becomes true and the
            // status is recomputed; a later broadcast with no change does nothing.
            boolean isPowerSaveMode = this.powerManager.isPowerSaveMode();
            if (isPowerSaveMode != dynamicRingerWriter.isPowerSaveMode) {
                dynamicRingerWriter.isPowerSaveMode = isPowerSaveMode;
                dynamicRingerWriter.updateDynamicRingerStatus();
                return;
            }
            return;
        }
        if ("android.intent.action.ACTION_POWER_CONNECTED".equals(intent.getAction())) {
            ((DynamicRingerWriter) this.dynamicRingerWriter.get()).onIsPluggedChanged(true);
        } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(intent.getAction())) {
            ((DynamicRingerWriter) this.dynamicRingerWriter.get()).onIsPluggedChanged(false);
        }
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
