/*
 * Responds to the retail-mode reset broadcast by queuing the tile configuration store's
 * DatabaseTileConfigurationStore$2 task, so the work does not run on the receiving thread. The
 * other methods describe how the receiver is registered: the one action it matches, that it need
 * not run on the main thread, and that it names no permission.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

public final class ResetRetailTilesDataReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {
    private final DatabaseTileConfigurationStore tileConfigStore;

    public ResetRetailTilesDataReceiver(DatabaseTileConfigurationStore tileConfigStore) {
        this.tileConfigStore = tileConfigStore;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Posting to the store's single-thread background executor keeps this task in order behind
        // any other work already queued on that same executor.
        tileConfigStore.singleThreadBackgroundExecutor.execute(
                new DatabaseTileConfigurationStore$2(tileConfigStore));
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE");
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final String getPermission() {
        return null;
    }
}
