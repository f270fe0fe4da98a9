package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Reports the Bluetooth proxy network coming and going to its NetworkStateManager. The change is
 * handled on the UI executor, not on the connectivity callback thread.
 */
public final class BluetoothNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final NetworkStateManager owner;

    public BluetoothNetworkCallback(NetworkStateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        ((ExecutorProvider) owner.requester).getUiExecutor().execute(() -> owner.setProxyConnected(true));
    }

    @Override
    public final void onLost(Network network) {
        ((ExecutorProvider) owner.requester).getUiExecutor().execute(() -> owner.setProxyConnected(false));
    }
}
