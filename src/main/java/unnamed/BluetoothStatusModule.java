/*
 * Holds the Bluetooth status flags: adapter on, A2DP audio connected, proxy connected, and the
 * paired handset name. It posts them as a BluetoothStateEvent on the UiModeController bus.
 * onRelease builds three helper managers, each handed a MultiTargetHolder wrapping this module,
 * through which they write the public fields and call publishState. It then starts two background
 * reads whose results are joined on the UI executor. onBusReady tears the helpers down again, and
 * attachModeController must run first for any event to be posted.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.common.util.concurrent.ListenableFuture;

public final class BluetoothStatusModule implements ModeChangeListener {
    /**
     * Null until onRelease runs; dumpState prints "-> null" in that case.
     */
    private A2dpConnectionStateManager a2dpManager;
    public boolean audioOutputConnected = false;
    public boolean bluetoothOn = false;
    private UiModeController bus;
    /**
     * Not written by this class; produceEvent reports it only while bluetoothOn is true.
     */
    public boolean btProxyConnected = false;
    private final Context context;
    private BluetoothStateManager receiverOwner;
    private NetworkStateManager networkOwner;
    /**
     * Starts empty and is replaced by AllFuturesCompleteTask once the handset lookup finishes.
     */
    public String pairedHandsetDeviceName = "";
    private final ExecutorProvider moduleContext;

    public BluetoothStatusModule(Activity activity, ExecutorProvider executorProvider) {
        this.context = activity;
        this.moduleContext = executorProvider;
    }

    @Override // ModeChangeListener
    public final void onBusReady() {
        // Each helper is null-checked, so calling this before onRelease does nothing.
        A2dpConnectionStateManager a2dpConnectionStateManager = this.a2dpManager;
        if (a2dpConnectionStateManager != null) {
            A2dpServiceListener a2dpServiceListener = a2dpConnectionStateManager.serviceListener;
            if (a2dpServiceListener != null) {
                A2dpConnectionStateManager owner;
                // Held on the listener's monitor, which getOwner also uses, so once owner is
                // cleared any later proxy callback finds null and leaves the manager alone.
                synchronized (a2dpServiceListener) {
                    if (a2dpServiceListener.connected) {
                        owner = a2dpServiceListener.owner;
                    } else {
                        owner = null;
                    }
                    a2dpServiceListener.owner = null;
                }
                // The proxy is closed only when the listener was marked connected and both adapter
                // and proxy exist.
                if (owner != null) {
                    BluetoothAdapter adapter = owner.adapter;
                    if (adapter != null) {
                        BluetoothA2dp a2dp = owner.a2dp;
                        if (a2dp != null) {
                            adapter.closeProfileProxy(2, a2dp);
                        }
                    }
                }
            }
            // The proxy reference is dropped whether or not it was closed above.
            a2dpConnectionStateManager.a2dp = null;
            A2dpStateReceiver receiver = a2dpConnectionStateManager.receiver;
            if (receiver != null) {
                a2dpConnectionStateManager.context.unregisterReceiver(receiver);
            }
            // Recorded so the dump shows the manager was torn down.
            a2dpConnectionStateManager.destroyed = true;
        }
        BluetoothStateManager bluetoothStateManager = this.receiverOwner;
        if (bluetoothStateManager != null) {
            // In this manager the field named context holds the receiver, and requester holds the
            // Context it is unregistered from; a null receiver is skipped.
            Object receiver = bluetoothStateManager.context;
            if (receiver != null) {
                ((Context) bluetoothStateManager.requester).unregisterReceiver((BroadcastReceiver) receiver);
            }
        }
        NetworkStateManager networkStateManager = this.networkOwner;
        if (networkStateManager != null) {
            ((ConnectivityManager) networkStateManager.context).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) networkStateManager.provider);
        }
    }

    @Override // ModeChangeListener
    public final void onRelease() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Helpers are created even with no adapter; the A2DP manager then registers nothing.
        A2dpConnectionStateManager a2dpConnectionStateManager = new A2dpConnectionStateManager(this.context, defaultAdapter, new MultiTargetHolder(this), this.moduleContext);
        BluetoothStateManager bluetoothStateManager = new BluetoothStateManager(this.context, defaultAdapter, new MultiTargetHolder(this));
        NetworkStateManager networkStateManager = new NetworkStateManager(this.context.getSystemService(ConnectivityManager.class), this.moduleContext, new MultiTargetHolder(this));
        this.a2dpManager = a2dpConnectionStateManager;
        this.receiverOwner = bluetoothStateManager;
        this.networkOwner = networkStateManager;
        // Without an adapter the async reads are skipped, so bluetoothOn stays false and the name
        // stays empty.
        if (defaultAdapter == null) {
            return;
        }
        // Reads the adapter on-state on the user executor. The transform then records, on the UI
        // executor, whether enablement changed.
        ListenableFuture submit = this.moduleContext.getUserExecutor().submit(new NamedTask("BluetoothStatusModule#getBluetoothOn", new SwitchTaskCallable(defaultAdapter, 6)));
        // Example: if bluetoothOn is false and the read returns true, the transform stores true
        // and yields true, so the joined task publishes.
        ListenableFuture transform = Futures.transform(submit, isOn -> {
            // Stores the adapter state and answers whether it changed.
            boolean on = ((Boolean) isOn).booleanValue();
            boolean changed = on != this.bluetoothOn;
            this.bluetoothOn = on;
            return changed;
        }, WearUtils.wrapWithPath(this.moduleContext.getUiExecutor(), "BluetoothStatusModule#checkBtEnablementChanged"));
        ListenableFuture submit2 = this.moduleContext.getUserExecutor().submit(new NamedTask("BluetoothStatusModule#attemptSeekPairedHandset", new BluetoothNamesTask(1)));
        // AllFuturesCompleteTask runs on the UI executor once both futures have finished, which
        // Futures.getDone inside it requires.
        CommonUtils.combineArrayNonFailing(transform, submit2).run(new AllFuturesCompleteTask(this, transform, submit2), this.moduleContext.getUiExecutor());
    }

    @Override // ModeChangeListener
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection beginSection = Trace2.beginSection("BluetoothStatusModule.initialize");
        try {
            this.bus = uiModeController;
            this.bus.register(this);
        } finally {
            // Ends the trace section even if registration throws.
            Trace2.endSection(beginSection);
        }
    }

    @Override // StateDumpable
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("audioOutputConnected", Boolean.valueOf(this.audioOutputConnected));
        indentingPrinter.printKeyValue("bluetoothOn", Boolean.valueOf(this.bluetoothOn));
        indentingPrinter.printKeyValue("btProxyConnected", Boolean.valueOf(this.btProxyConnected));
        indentingPrinter.printKeyValue("pairedHandsetDeviceName", this.pairedHandsetDeviceName);
        indentingPrinter.println("a2dpConnectionStateManager:");
        A2dpConnectionStateManager a2dpConnectionStateManager = this.a2dpManager;
        if (a2dpConnectionStateManager != null) {
            a2dpConnectionStateManager.dumpState(indentingPrinter, z);
        } else {
            indentingPrinter.println("-> null");
        }
        // The blank line and outdent close the block opened by increaseIndent.
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }

    public final void publishState() {
        // Before attachModeController no event is posted, but the fields keep their values, so
        // produceEvent still reflects them later.
        if (this.bus != null) {
            this.bus.postEvent(produceEvent());
        }
    }

    @Producer
    public BluetoothStateEvent produceEvent() {
        boolean z = this.bluetoothOn;
        // Audio and proxy flags are masked by bluetoothOn. For example, bluetoothOn false with
        // audioOutputConnected true yields an event whose audio flag is false, while the name is
        // passed through unchanged.
        return new BluetoothStateEvent(z, z && this.audioOutputConnected, z && this.btProxyConnected, this.pairedHandsetDeviceName);
    }
}
