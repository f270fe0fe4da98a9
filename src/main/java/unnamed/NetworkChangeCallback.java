/*
 * Forwards default-network gains and losses to the controller. The controller re-reads the active
 * network instead of using the Network passed in.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

final class NetworkChangeCallback
        extends ConnectivityManager.NetworkCallback {
    final ActiveNetworkController controller;

    @Override
    public final void onAvailable(Network network) {
        this.controller.postNetworkState();
    }

    public NetworkChangeCallback(ActiveNetworkController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLost(Network network) {
        this.controller.postNetworkState();
    }
}
