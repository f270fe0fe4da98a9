/*
 * Applies the two dynamic ringer broadcasts to the injected DynamicRingerWriter. The enabled
 * announcement always overwrites dynamicRingerEnabled and recomputes the status. An on-body update
 * recomputes only when isOnBody actually changes. DynamicRingerOnBodyReceiver and its callback
 * send both actions, and this receiver returns the on-body recognition permission as its required
 * permission.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;

public final class DynamicRingerReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final DynamicRingerWriter dynamicRingerWriter;

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.logDOrNotUser("DynamicRingerReceiver", "onReceive %s", intent);
        String action = intent.getAction();
        if ("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED".equals(action)) {
            DynamicRingerWriter dynamicRingerWriter = this.dynamicRingerWriter;
            // A missing extra counts as false, so an enabled intent without it sets the flag to
            // false.
            dynamicRingerWriter.dynamicRingerEnabled = intent.getBooleanExtra("enabled", false);
            dynamicRingerWriter.updateDynamicRingerStatus();
            return;
        }
        if ("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY".equals(action)) {
            DynamicRingerWriter dynamicRingerWriter = this.dynamicRingerWriter;
            // A missing on_body extra counts as true. For example, if the writer has isOnBody true
            // and the intent says false, the field flips and the status is recomputed; a repeated
            // false does nothing.
            boolean onBody = intent.getBooleanExtra("on_body", true);
            if (dynamicRingerWriter.isOnBody != onBody) {
                dynamicRingerWriter.isOnBody = onBody;
                dynamicRingerWriter.updateDynamicRingerStatus();
            }
        }
    }

    public DynamicRingerReceiver(DynamicRingerWriter dynamicRingerWriter) {
        this.dynamicRingerWriter = dynamicRingerWriter;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY");
        intentFilter.addAction("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED");
        return intentFilter;
    }

    @Override
    public final String getPermission() {
        return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
