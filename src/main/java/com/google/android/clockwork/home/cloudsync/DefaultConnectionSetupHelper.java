/*
 * Decides whether the watch runs in iosMode and, from that, sends a connection configuration and
 * writes a Play Store availability setting. setupConnection, which may run only once, reads the
 * stored mode on a background task. A known mode goes straight to propagateBluetoothMode. Mode 0
 * registers the BluetoothListener and checks bonded devices at once, and either path later calls
 * writeBluetoothModeAndPropagateValue. Listeners added before the mode is known are queued,
 * notified once and cleared; listeners added later are answered at once from the cached iosMode.
 */
package com.google.android.clockwork.home.cloudsync;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.setup.ConnectionConfigService;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.utils.BroadcastBus;
import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.common.base.Preconditions;

/** Configures the wearable connection based on the Bluetooth mode of the paired phone. */
public final class DefaultConnectionSetupHelper implements ConnectionSetupHelper {

    /**
     * Wires the production collaborators: a new BroadcastBus, the shared mode manager, a settings
     * resolver over the context's content resolver, and the emulator flag from
     * CalendarFilter.inEmulator().
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    new LazyContextSupplier$InstanceCreator() {
                        public final Object createNewInstance(Context context) {
                            return new DefaultConnectionSetupHelper(
                                    context,
                                    new BroadcastBus(context),
                                    (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context),
                                    new SettingsContentResolver(context.getContentResolver()),
                                    CalendarFilter.inEmulator(),
                                    new DefaultConnectionSetupHelper$ConnectionApiWrapper(context));
                        }
                    },
                    "ConnectionSetupHelper");

    private final Context context;
    private final DefaultConnectionSetupHelper$ConnectionApiWrapper connectionApiWrapper;
    /**
     * Built once around this helper, so register and unregister calls here and in the listener
     * refer to the same object.
     */
    public final DefaultConnectionSetupHelper$BluetoothListener bluetoothListener =
            new DefaultConnectionSetupHelper$BluetoothListener(this);
    public final BroadcastBus broadcastBus;
    public final BluetoothModeManager bluetoothModeManager;
    private final SettingsContentResolver settings;
    /**
     * Null until propagateBluetoothMode runs; being volatile, its write is visible to later reads
     * on other threads.
     */
    private volatile Boolean iosMode;
    /**
     * CopyOnWriteArrayList lets the notify loop walk a snapshot while listeners are added or
     * removed.
     */
    private final List iosModeListeners = new CopyOnWriteArrayList();
    private final boolean inEmulator;
    private boolean didSetupConnection = false;

    DefaultConnectionSetupHelper(Context context, BroadcastBus broadcastBus,
                                 BluetoothModeManager bluetoothModeManager, SettingsContentResolver settings,
                                 boolean is_emulator, DefaultConnectionSetupHelper$ConnectionApiWrapper connectionApiWrapper) {
        this.context = context;
        this.broadcastBus = broadcastBus;
        this.bluetoothModeManager = bluetoothModeManager;
        this.settings = settings;
        this.inEmulator = is_emulator;
        this.connectionApiWrapper = connectionApiWrapper;
    }

    /**
     * @see ConnectionSetupHelper#addIosModeListener(ConnectionSetupHelper$IosModeListener)
     */
    @Override
    public final void addIosModeListener(ConnectionSetupHelper$IosModeListener listener) {
        // Once the mode is known the listener is called right away and not stored; until then it
        // waits in iosModeListeners.
        if (iosMode != null) {
            listener.onIosModeKnown(iosMode);
        } else {
            iosModeListeners.add(listener);
        }
    }

    /**
     * @see ConnectionSetupHelper#removeIosModeListener(ConnectionSetupHelper$IosModeListener)
     */
    @Override
    public final void removeIosModeListener(ConnectionSetupHelper$IosModeListener listener) {
        iosModeListeners.remove(listener);
    }

    @Override
    public final void setupConnection() {
        // A second call throws IllegalStateException.
        Preconditions.checkState(!didSetupConnection, "setupConnection() must only be called once.");
        didSetupConnection = true;
        new CwAsyncTask("ConnectionSetupHelper.getBluetoothMode") {
            @Override
            protected final Object doInBackground(Object[] params) {
                // The stored mode is read in doInBackground and reaches onPostExecute boxed as an
                // Integer.
                return Integer.valueOf(bluetoothModeManager.getBluetoothMode());
            }

            @Override
            protected final void onPostExecute(Object result) {
                int bluetoothMode = ((Integer) result).intValue();
                // Mode 0: not known yet, so wait for the adapter and bonding state.
                if (bluetoothMode == 0) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                    // Registering before the immediate check lets a change that lands during the
                    // check still reach the listener; if the check finds a bonded device, it
                    // unregisters the listener itself.
                    broadcastBus.register(bluetoothListener, intentFilter);
                    checkAdapterOnAndBondState();
                    return;
                }
                // Only mode 2 counts as iosMode; any other nonzero value, such as 1, propagates
                // false.
                propagateBluetoothMode(bluetoothMode == 2);
            }
        }.submitBackground(new Void[0]);
    }

    final void checkAdapterOnAndBondState() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        Set bondedDevices =
                defaultAdapter.getBondedDevices();
        // The mode comes from the first device the bonded set's iterator yields, and only when the
        // adapter is on and at least one device is bonded; otherwise nothing happens and the
        // listener waits for broadcasts.
        if (defaultAdapter.getState() == 12/* BluetoothAdapter.STATE_ON */ && bondedDevices != null && !bondedDevices.isEmpty()) {
            writeBluetoothModeAndPropagateValue(
                    ((BluetoothDevice) bondedDevices.iterator().next()).getType());
            broadcastBus.unregister(bluetoothListener);
        }
    }

    final void propagateBluetoothMode(boolean isIosMode) {
        iosMode = Boolean.valueOf(isIosMode);
        // Availability is 1 only for a device that is not in iosMode and not a local-edition
        // device; for example, iosMode false on a local-edition device writes 2.
        boolean hasPlayStoreAccess =
                !isIosMode 
                && !((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice();
        settings.putIntValueForKey(SettingsContract.PLAY_STORE_AVAILABILITY_URI,
                "play_store_availability", !hasPlayStoreAccess ? 2 : 1);
        ConnectionConfiguration connectionConfiguration;
        // The emulator flag is checked first, so an emulator gets the same configuration whatever
        // iosMode is.
        if (inEmulator) {
            connectionConfiguration = new ConnectionConfiguration(2, 1);
        } else if (!isIosMode) {
            connectionConfiguration = new ConnectionConfiguration(1, 2);
        } else {
            connectionConfiguration =
                    ConnectionConfiguration.createBluetoothLEClientConfig(true);
        }
        // The debug message is built only when DEBUG logging is enabled for the tag.
        if (Log.isLoggable("ConnectionSetupHelper", Log.DEBUG)) {
            String valueOf = String.valueOf(connectionConfiguration);
            Log.d("ConnectionSetupHelper", new StringBuilder(String.valueOf(valueOf).length()
                    + 34).append("sendConfigToConnectionApi: config=").append(valueOf).toString());
        }
        Context appContext = connectionApiWrapper.appContext;
        Log.i("ConnectionSetupHelper", "putConfigToWearableHost:start");
        // The chosen configuration goes to ConnectionConfigService as the "config" extra, started
        // through the wrapper's context rather than the context field.
        Intent intent = new Intent(appContext, ConnectionConfigService.class);
        intent.putExtra("config", connectionConfiguration);
        Log.i("ConnectConfigService", "starting connection config service");
        appContext.startService(intent);
        Log.i("ConnectionSetupHelper", "putConfigToWearableHost:end");
        // Queued listeners hear the mode, and then the list is cleared so a later propagation does
        // not notify them again.
        Iterator it = iosModeListeners.iterator();
        while (it.hasNext()) {
            ((ConnectionSetupHelper$IosModeListener) it.next()).onIosModeKnown(isIosMode);
        }
        iosModeListeners.clear();
    }

    final void writeBluetoothModeAndPropagateValue(int connectedDeviceMode) {
        // Device types 2 and 3 both count as iosMode and any other type does not; for example,
        // type 1 stores false.
        boolean isIosMode =
                connectedDeviceMode == 2 || connectedDeviceMode == 3;
        Log.d("ConnectionSetupHelper", new StringBuilder(64).append("writeBluetoothModeAndPropagateValue set Bluetooth Alt mode:").append(isIosMode).toString());
        // The mode is stored through the mode manager before the configuration is sent and the
        // listeners are told.
        this.bluetoothModeManager.setBluetoothMode(isIosMode);
        propagateBluetoothMode(isIosMode);
    }
}
