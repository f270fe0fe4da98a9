package unnamed;

import com.google.android.clockwork.host.WearableHost;

import android.os.Bundle;
import android.util.Log;

/**
 * Connection callback that retries the setup data item write once the API client reconnects.
 */
public final class ConnectionRetryListener implements hcl {
    private final DataMapProvider dataMapProvider;
    final OemSetupReceiver receiver;

    @Override
    public final void z(Bundle bundle) {
        ConnectionEventManager eventManager = ((ApiClientImpl) WearableHost.getSharedClient()).eventManager;
        // Unregister this listener now that the client is connected again
        synchronized (eventManager.lock) {
            if (!eventManager.connectionCallbacks.remove(this)) {
                Log.w("GmsClientEvents", TimerEvent.surroundObject(this, "unregisterConnectionCallbacks(): listener ", " not found"));
            } else if (eventManager.dispatching) {
                eventManager.pendingRemovals.add(this);
            }
        }
        LogUtil.debugLoggable("OemSetup", "Client re-connected. Retrying writing data item.");
        OemSetupReceiver.storeMacAddress(this.dataMapProvider.getDataMap());
        this.receiver.putDataItem(this.dataMapProvider);
    }

    /**
     * Suspension is ignored; the listener stays registered until the next connect.
     */
    @Override
    public final void A(int i) {
    }

    public ConnectionRetryListener(OemSetupReceiver oemSetupReceiver, DataMapProvider dataMapProvider2) {
        this.receiver = oemSetupReceiver;
        this.dataMapProvider = dataMapProvider2;
    }
}
