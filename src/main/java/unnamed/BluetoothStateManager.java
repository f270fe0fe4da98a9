package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Follows the Bluetooth adapter's power state for BluetoothStatusModule. The TilesBackendDataController
 * hub's (Context, BluetoothAdapter, controller) constructor, split out.
 * The state receiver is registered only when an adapter exists. context then holds the receiver;
 * otherwise it is null.
 */
public final class BluetoothStateManager {
    public final Object requester;
    public final Object provider;
    public final Object store;
    public final Object context;

    public BluetoothStateManager(Context context, BluetoothAdapter adapter, MultiTargetHolder controller) {
        this.requester = context;
        this.provider = controller;
        this.store = adapter;
        if (adapter != null) {
            BluetoothStateReceiver receiver = new BluetoothStateReceiver(this);
            this.context = receiver;
            IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
            context.registerReceiver(receiver, filter);
        } else {
            this.context = null;
        }
    }
}
