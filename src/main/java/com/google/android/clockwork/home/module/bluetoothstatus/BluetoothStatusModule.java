/*
 * Combines Bluetooth adapter state, A2DP audio output and the phone connection into one
 * BluetoothStateEvent for the ModuleBus. initialize builds three state managers on the default
 * adapter, each with a callback that holds this module. It then seeds bluetoothOn from the adapter
 * and registers the module on the bus, after which produceEvent builds the event from three public
 * flags. destroy tears each manager down, and dumpState prints the flags and the A2DP manager's
 * state.
 */
package com.google.android.clockwork.home.module.bluetoothstatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Tracks the Bluetooth state, A2DP audio output and the phone connection.
 */
public final class BluetoothStatusModule implements BasicModule, ModuleBus$Registrant {
    /**
     * audioOutputConnected, bluetoothOn and phoneConnected are the only inputs to produceEvent,
     * and all three start false.
     */
    public boolean audioOutputConnected;
    public ModuleBus moduleBus;
    private final Context context;
    /**
     * The three managers stay null until initialize runs, which is why destroy and dumpState check
     * them for null.
     */
    private A2dpConnectionStateManager a2dpConnectionStateManager;
    private BluetoothStateManager bluetoothStateManager;
    private BluetoothPhoneConnectionStateManager bluetoothPhoneConnectionStateManager;
    public boolean bluetoothOn = false;
    public boolean phoneConnected = false;

    public BluetoothStatusModule(Context context) {
        this.audioOutputConnected = false;
        this.context = context;
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        // Can be null on a device without Bluetooth; the managers receive it unchanged, and the on
        // check below treats null as off.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothStateManager bluetoothStateManager =
                new BluetoothStateManager(this.context, defaultAdapter,
                        new BluetoothStateManager.Callback(this));
        A2dpConnectionStateManager a2dpConnectionStateManager =
                new A2dpConnectionStateManager(this.context, defaultAdapter,
                        new A2dpConnectionStateManager$Callback(this));
        // The data-indicator feature flag is read once here and passed to the phone manager along
        // with the ConnectivityManager.
        BluetoothPhoneConnectionStateManager bluetoothPhoneConnectionStateManager =
                new BluetoothPhoneConnectionStateManager(
                        (ConnectivityManager) this.context.getSystemService("connectivity"),
                        new BluetoothPhoneConnectionStateManager.Callback(this),
                                FeatureFlags.INSTANCE
                                        .get(this.context).isActiveNetworkDataIndicatorsEnabled());
        this.moduleBus = moduleBus;
        // With no default adapter, bluetoothOn is false; otherwise it reflects the adapter state
        // read at this moment.
        boolean adapterOn = defaultAdapter != null && defaultAdapter.getState() == 12;
        this.bluetoothOn = adapterOn;
        this.a2dpConnectionStateManager = a2dpConnectionStateManager;
        this.bluetoothStateManager = bluetoothStateManager;
        this.bluetoothPhoneConnectionStateManager = bluetoothPhoneConnectionStateManager;
        // Registration comes last, after bluetoothOn and all three managers have been set.
        this.moduleBus.register(this);
    }

    @Override
    public final void destroy() {
        // Each teardown is guarded by a null check, so destroy skips any manager that was never
        // created, for example when initialize did not run.
        if (this.a2dpConnectionStateManager != null) {
            A2dpConnectionStateManager a2dpManager =
                    this.a2dpConnectionStateManager;
            // With a null adapter there is no profile proxy to close, but the rest of the A2DP
            // teardown still runs.
            if (a2dpManager.bluetoothAdapter != null) {
                a2dpManager.bluetoothAdapter.closeProfileProxy(2,
                        a2dpManager.a2dpProfileService);
            }
            a2dpManager.a2dpProfileService = null;
            if (a2dpManager.serviceListener != null)
                a2dpManager.serviceListener.parent = null;
            if (a2dpManager.receiver != null)
                a2dpManager.context.unregisterReceiver(
                        a2dpManager.receiver);
            a2dpManager.destroyed = true;
        }
        if (this.bluetoothStateManager != null) {
            BluetoothStateManager stateManager = this.bluetoothStateManager;
            if (stateManager.receiver != null)
                stateManager.context.unregisterReceiver(stateManager.receiver);
        }
        if (this.bluetoothPhoneConnectionStateManager != null) {
            BluetoothPhoneConnectionStateManager phoneManager =
                    this.bluetoothPhoneConnectionStateManager;
            if (phoneManager.enabled)
                phoneManager.connectivityManager.
                        unregisterNetworkCallback(
                                phoneManager.monitorBtProxyCallback);
        }
    }

    @Produce
    public final BluetoothStateEvent produceEvent() {
        // The audio and phone flags count only while Bluetooth is on. With bluetoothOn false and
        // phoneConnected true the event is (false, false, false); with all three flags true it is
        // (true, true, true).
        return new BluetoothStateEvent(bluetoothOn, bluetoothOn && audioOutputConnected,
                bluetoothOn && phoneConnected);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean showAll) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("audioOutputConnected", audioOutputConnected);
        indentingPrintWriter.printPair("bluetoothOn", bluetoothOn);
        indentingPrintWriter.printPair("phoneConnected", phoneConnected);
        // Only the A2DP manager dumps its own state; before initialize runs, it is shown as "->
        // null".
        indentingPrintWriter.println("a2dpConnectionStateManager:");
        if (a2dpConnectionStateManager != null) {
            a2dpConnectionStateManager.dumpState(indentingPrintWriter, showAll);
        } else {
            indentingPrintWriter.println("-> null");
        }
        // A blank line ends this block before the indent is restored.
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
