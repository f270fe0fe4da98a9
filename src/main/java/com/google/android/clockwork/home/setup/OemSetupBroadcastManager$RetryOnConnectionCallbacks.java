/*
 * Connection callback that retries a failed setup data-item write when the shared Wearable client
 * reconnects. On connection it first unregisters itself, so a later reconnect does not fire it
 * again. It then re-adds the Bluetooth address to the provider's request and sends it through the
 * manager again. A repeated failure can make the manager register a new instance.
 */
package com.google.android.clockwork.home.setup;

import android.os.Bundle;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;

final class OemSetupBroadcastManager$RetryOnConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    private final OemSetupBroadcastManager manager;
    private final OemDataRequestProvider dataRequestProvider;
    public OemSetupBroadcastManager$RetryOnConnectionCallbacks(OemSetupBroadcastManager manager, OemDataRequestProvider dataRequestProvider) {
        this.manager = manager;
        this.dataRequestProvider = dataRequestProvider;
    }
    @Override
    public final void onConnected(Bundle bundle) {
        WearableHost.getSharedClient().unregisterConnectionCallbacks(this);
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "Client re-connected. Retrying writing data item.");
        OemSetupBroadcastManager.addMetadataToRequest(this.dataRequestProvider.getDataRequest());
        this.manager.sendPutDataRequest(this.dataRequestProvider);
    }
    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
