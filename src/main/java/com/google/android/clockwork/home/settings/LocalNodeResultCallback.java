/*
 * Receives the local-node lookup result for SettingsDataItemReader. On success it stores the node
 * ID in the reader's localId and then triggers fetchDataItems. On failure it only logs, so a
 * still-null localId keeps the reader ignoring data events and skipping fetches.
 */
package com.google.android.clockwork.home.settings;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;

public final class LocalNodeResultCallback implements ResultCallback {
    private final SettingsDataItemReader settingsReader;

    @Override
    public final void onResult(Result result) {
        NodeApi.GetLocalNodeResult result2 = (NodeApi.GetLocalNodeResult) result;
        if (result2.mStatus.isSuccess()) {
            // localId must be set before fetchDataItems runs, because fetchDataItems returns early
            // while the field is null.
            settingsReader.localId = result2.getNode().getId();
            String valueOf = String.valueOf(settingsReader.localId);
            Log.i("Clockwork.Settings", valueOf.length() != 0 ? "set local ID to ".concat(valueOf) : new String("set local ID to "));
            settingsReader.fetchDataItems();
            return;
        }
        String valueOf2 = String.valueOf(result2.mStatus);
        Log.e("Clockwork.Settings", new StringBuilder(valueOf2.length() + 29).append("could not get local node id: ").append(valueOf2).toString());
    }

    public LocalNodeResultCallback(SettingsDataItemReader reader) {
        settingsReader = reader;
    }
}
