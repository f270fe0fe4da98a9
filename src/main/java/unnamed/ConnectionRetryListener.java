/*
 * Retries a setup data item write once the shared client reconnects. onConnected first unregisters
 * this listener, so one registration yields at most one retry. It then stores the Bluetooth
 * address into the provider's data map and asks the receiver to put the data item again.
 * Suspension is ignored.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import android.os.Bundle;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionRetryListener implements GoogleApiClient.ConnectionCallbacks {
    private final DataMapProvider dataMapProvider;
    final OemSetupReceiver receiver;

    @Override
    public final void onConnected(Bundle bundle) {
        // Unregister this listener now that the client is connected again
        WearableHost.getSharedClient().unregisterConnectionCallbacks(this);
        LogUtil.debugLoggable("OemSetup", "Client re-connected. Retrying writing data item.");
        OemSetupReceiver.storeMacAddress(this.dataMapProvider.getDataMap());
        this.receiver.putDataItem(this.dataMapProvider);
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    public ConnectionRetryListener(OemSetupReceiver oemSetupReceiver, DataMapProvider dataMapProvider2) {
        this.receiver = oemSetupReceiver;
        this.dataMapProvider = dataMapProvider2;
    }
}
