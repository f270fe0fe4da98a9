/*
 * Keeps track of the device's active network type and publishes it on the module bus. initialize
 * registers this module on the bus and registers the controller's receiver for connectivity-change
 * broadcasts. It then passes the current network straight to the controller's callback, so a
 * report is made before any broadcast arrives. produceEvent wraps whatever value activeNetwork
 * holds in an ActiveNetworkEvent, and destroy unregisters the receiver.
 */
package com.google.android.clockwork.home.module.activenetwork;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.ActiveNetworkEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

public final class ActiveNetworkModule implements BasicModule, ModuleBus$Registrant {
    private final ActiveNetworkController mActiveNetworkController;
    public ModuleBus moduleBus;
    /**
     * Starts at 0, and produceEvent reports that value until a network report arrives.
     */
    public int activeNetwork = 0;

    public ActiveNetworkModule(Context context) {
        // The callback is built around this module, so reports from the controller lead back to
        // it.
        this.mActiveNetworkController = new ActiveNetworkController(context, new ActiveNetworkController$Callback(this));
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        this.moduleBus.register(this);
        ActiveNetworkController activeNetworkController = this.mActiveNetworkController;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is registered before the initial query, so a change that happens after the
        // query still produces a broadcast.
        activeNetworkController.context.registerReceiver(activeNetworkController.receiver, intentFilter);
        // Report the current network right away instead of waiting for the first broadcast.
        ConnectivityManager connectivityManager = (ConnectivityManager) activeNetworkController.context.getSystemService("connectivity");
        // If there is no ConnectivityManager, no initial report is made and a network is only
        // reported once a broadcast arrives.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that null goes into
            // the conversion as it is.
            activeNetworkController.callback.onHandleChange(ActiveNetworkController.networkTypeToActiveNetwork(activeNetworkInfo));
        }
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void destroy() {
        ActiveNetworkController activeNetworkController = this.mActiveNetworkController;
        // This needs a prior initialize, because Android throws IllegalArgumentException when it
        // unregisters a receiver that was never registered.
        activeNetworkController.context.unregisterReceiver(activeNetworkController.receiver);
    }

    @Produce
    public final ActiveNetworkEvent produceEvent() {
        return new ActiveNetworkEvent(this.activeNetwork);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("activeNetwork", this.activeNetwork);
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
