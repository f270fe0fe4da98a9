/*
 * Whatever broadcast arrives, the receiver ignores the intent, builds a complication source for
 * the NextEventProviderService component in its own package, and asks that source to request an
 * update.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import unnamed.WatchFaceUtilKt;

@Deprecated
public class NextEventProviderUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WatchFaceUtilKt.createComplicationSource(context, new ComponentName(context, "com.google.android.clockwork.home.complications.providers.NextEventProviderService")).requestUpdate();
    }
}
