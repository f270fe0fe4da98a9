/*
 * Triggers a full rewrite of the provider-app data items whenever the device locale changes, by
 * calling refreshDataItemProviderApps on the shared client. The getters tell the registering code
 * to filter for LOCALE_CHANGED, require no sender permission and not require the main thread.
 */
package com.google.android.clockwork.wcs.complications.companion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

public final class ComplicationProvidersLocaleChangeReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final ComplicationProvidersCompanionClient companionClient;

    public ComplicationProvidersLocaleChangeReceiver(ComplicationProvidersCompanionClient complicationProvidersCompanionClient) {
        this.companionClient = complicationProvidersCompanionClient;
    }

    @Override // com.google.android.clockwork.common.content.LongLivedBroadcastReceiver
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override // com.google.android.clockwork.common.content.LongLivedBroadcastReceiver
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("android.intent.action.LOCALE_CHANGED");
    }

    @Override // com.google.android.clockwork.common.content.LongLivedBroadcastReceiver
    public final String getPermission() {
        // Null means no permission is demanded of the broadcaster.
        return null;
    }

    @Override // com.google.android.clockwork.common.content.LongLivedBroadcastReceiver
    public final boolean requireMainThread() {
        return false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored. The refresh itself only queues work on the client's
        // background executor, so onReceive returns quickly.
        if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
            this.companionClient.refreshDataItemProviderApps();
        }
    }
}
