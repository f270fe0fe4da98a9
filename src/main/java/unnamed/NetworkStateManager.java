package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Follows the Bluetooth proxy network (the phone link's transport) for BluetoothStatusModule. The
 * TilesBackendDataController hub's (ConnectivityManager, executors, controller) constructor, split out.
 * The callback is stored in provider before registering, because registration reads it from there.
 */
public final class NetworkStateManager {
    public final Object provider;
    public final Object context;
    public final Object requester;
    public final Object store;

    public NetworkStateManager(ConnectivityManager connectivityManager, ExecutorProvider executors, MultiTargetHolder controller) {
        this.provider = new BluetoothNetworkCallback(this);
        this.context = connectivityManager;
        this.requester = executors;
        this.store = controller;
        NetworkRequest request = new NetworkRequest.Builder().addTransportType(2).build();
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) provider;
        connectivityManager.registerNetworkCallback(request, callback);
    }

    final void setProxyConnected(boolean flag) {
        BluetoothStatusModule status = (BluetoothStatusModule) ((MultiTargetHolder) this.store).a;
        // The state is published only when the value changes.
        if (flag != status.btProxyConnected) {
            status.btProxyConnected = flag;
            status.publishState();
        }
    }
}
