/*
 * Reports to the Bluetooth status module whether a network using Bluetooth transport, taken here
 * as the phone link, is up. When enabled, the constructor registers monitorBtProxyCallback with
 * ConnectivityManager. Its onAvailable and onLost events are posted through a Handler onto the
 * constructing thread's looper. There Callback compares the new value with module.phoneConnected
 * and emits produceEvent() on moduleBus only when it differs.
 */
package com.google.android.clockwork.home.module.bluetoothstatus;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;

/**
 * Manages Bluetooth phone connection monitoring
 */
@TargetApi(21)
public final class BluetoothPhoneConnectionStateManager {
    public final ConnectivityManager connectivityManager;
    public final Callback callback;
    public final boolean enabled;
    /**
     * The no-argument Handler binds to the current thread's looper, so this class must be built on
     * a looper thread. Field initializers run before the constructor body, so the handler and the
     * callback below already exist when registration happens.
     */
    public final Handler handler = new Handler();
    public final ConnectivityManager.NetworkCallback monitorBtProxyCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Posting keeps the module's fields written only on the handler's thread, not
                    // on the thread ConnectivityManager delivers callbacks on.
                    handler.post(
                            () -> callback.onBluetoothPhoneConnectionStateChanged(true));
                }

                @Override
                public void onLost(Network network) {
                    handler.post(
                            () -> callback.onBluetoothPhoneConnectionStateChanged(false));
                }
            };

    @TargetApi(21)
    public BluetoothPhoneConnectionStateManager(
            ConnectivityManager connectivityManager,
            Callback callback,
            boolean enabled) {
        this.connectivityManager = connectivityManager;
        this.callback = callback;
        this.enabled = enabled;
        // When disabled, nothing is registered, so this class never changes phoneConnected.
        if (this.enabled) {
            this.connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH).build(),
                    monitorBtProxyCallback);
        }
    }

    public static final class Callback {
        private final BluetoothStatusModule module;

        Callback(BluetoothStatusModule module) {
            this.module = module;
        }

        public final void onBluetoothPhoneConnectionStateChanged(boolean btProxyConnected) {
            // Repeated reports of the same state, such as a second onAvailable, emit nothing.
            if (btProxyConnected != module.phoneConnected) {
                module.phoneConnected = btProxyConnected;
                module.moduleBus.emit(module.produceEvent());
            }
        }
    }
}
