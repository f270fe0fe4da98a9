/*
 * Tracks whether any Bluetooth A2DP audio device is connected and pushes each change into the
 * BluetoothStatusModule held in the MultiTargetHolder's field a. When an adapter exists, the
 * constructor asks for the A2DP profile proxy on the user executor and registers a receiver for
 * A2DP connection-state broadcasts. A2dpServiceListener then fills a2dp and serviceState and calls
 * updateConnectedState. Teardown is done from BluetoothStatusModule, which reads the public fields
 * here directly.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.Objects;

public final class A2dpConnectionStateManager implements StateDumpable {
    /**
     * Null until the proxy connects, and set back to null on disconnect or teardown, so
     * updateConnectedState then reports no connection.
     */
    public BluetoothA2dp a2dp;
    public final BluetoothAdapter adapter;
    private final MultiTargetHolder ambientController;
    public final Context context;
    public boolean destroyed = false;
    public final A2dpServiceListener serviceListener;
    public final A2dpStateReceiver receiver;
    /**
     * 0 until the first proxy callback; A2dpServiceListener sets 1 on connect and 2 on disconnect.
     */
    public int serviceState = 0;

    public A2dpConnectionStateManager(Context context, BluetoothAdapter bluetoothAdapter, MultiTargetHolder ambientModeSupport$AmbientController, ExecutorProvider executorProvider) {
        this.context = context;
        this.ambientController = ambientModeSupport$AmbientController;
        this.adapter = bluetoothAdapter;
        if (bluetoothAdapter != null) {
            this.serviceListener = new A2dpServiceListener(this);
            ListeningExecutorService userExecutor = executorProvider.getUserExecutor();
            Objects.requireNonNull(this.serviceListener);
            // The proxy request runs on the user executor rather than the caller's thread, and its
            // result arrives later through serviceListener.
            userExecutor.execute(new NamedRunnable("BluetoothServiceListenerInit", new A2dpProxyRequest(this.serviceListener)));
            this.receiver = new A2dpStateReceiver(this);
            context.registerReceiver(this.receiver, new IntentFilter("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED"));
            return;
        }
        // With no adapter, nothing is registered and both helpers stay null; teardown null-checks
        // them.
        this.serviceListener = null;
        this.receiver = null;
    }

    /**
     * Connected means a proxy is held and it lists at least one device. For example, a proxy with
     * one connected headset gives true, and a null proxy gives false.
     */
    public final void updateConnectedState() {
        boolean z = false;
        if (this.a2dp != null) {
            z = !this.a2dp.getConnectedDevices().isEmpty();
        }
        // Assumes the holder wraps a BluetoothStatusModule; any other type throws
        // ClassCastException.
        BluetoothStatusModule bluetoothStatusModule = (BluetoothStatusModule) this.ambientController.a;
        // Publishes only on a real change, so repeated broadcasts with the same result post
        // nothing; the log line still runs every time.
        if (z != bluetoothStatusModule.audioOutputConnected) {
            bluetoothStatusModule.audioOutputConnected = z;
            bluetoothStatusModule.publishState();
        }
        LogUtil.verboseFormat("A2dpConnStateManager", "Setting the A2DP connected state to %b", Boolean.valueOf(z));
    }

    @Override // StateDumpable
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("serviceState", this.serviceState);
        indentingPrinter.printKeyValue("destroyed", Boolean.valueOf(this.destroyed));
        indentingPrinter.decreaseIndent();
    }
}
