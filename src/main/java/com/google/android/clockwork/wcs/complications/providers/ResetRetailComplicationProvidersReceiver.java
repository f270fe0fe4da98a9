/*
 * Long-lived receiver that, on the retail-mode reset broadcast, clears every stored setting of the
 * world clock provider and then asks for all of its complications to update. Clearing comes first
 * so the update reads the cleared settings. The interface methods give the action filter, no
 * required permission, and permission to run off the main thread.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

public final class ResetRetailComplicationProvidersReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    /**
     * One settings store per provider to reset; holds only the world clock store.
     */
    private final ImmutableList providerSettings;
    /**
     * Update requesters for the same providers, in the same order as providerSettings.
     */
    private final ImmutableList updateRequesters;

    public ResetRetailComplicationProvidersReceiver(Context context) {
        this.providerSettings = ImmutableList.of(new ComplicationProviderSettings("wcs.complications.providers.WorldClockProviderService", context));
        this.updateRequesters = ImmutableList.of(new ProviderUpdateRequester(context, new ComponentName(context,
                "com.google.android.clockwork.wcs.complications.providers.WorldClockProviderService")));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComplicationProviderSettings store;
        ProviderUpdateRequester requester;

        // Clears every settings store before any update is requested.
        UnmodifiableListIterator listIterator = this.providerSettings.listIterator();
        while (listIterator.hasNext()) {
            store = (ComplicationProviderSettings) listIterator.next();
            store.clearAll();
        }

        // Then asks for every complication of each provider to refresh, not just one ID.
        UnmodifiableListIterator listIterator2 = this.updateRequesters.listIterator();
        while (listIterator2.hasNext()) {
            requester = (ProviderUpdateRequester) listIterator2.next();
            requester.requestUpdateAll();
        }
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        // Only the retail-mode reset action reaches onReceive.
        return new IntentFilter("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE");
    }

    @Override
    public final String getPermission() {
        // No permission is demanded of senders of the broadcast.
        return null;
    }

    @Override
    public final boolean requireMainThread() {
        // Work here is short and needs no main thread.
        return false;
    }
}
