/*
 * Reports network availability to TilesBackendDataController as a proxy-connected flag: true when
 * a network becomes available, false when one is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    final TilesBackendDataController owner;

    public NetworkAvailabilityCallback(TilesBackendDataController tilesBackendDataController) {
        this.owner = tilesBackendDataController;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        // The Network argument is not inspected; each callback forwards a fixed value.
        this.owner.setProxyConnected(true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        this.owner.setProxyConnected(false);
    }
}
