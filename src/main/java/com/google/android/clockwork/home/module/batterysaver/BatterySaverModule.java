/*
 * Keeps a battery-change broadcast receiver registered for the lifetime of the module. initialize
 * registers it with the stored context and destroy unregisters it with the same context, so the
 * two calls are meant to come in pairs.
 */
package com.google.android.clockwork.home.module.batterysaver;

import com.google.common.base.Preconditions;

import android.content.Context;

import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/**
 * Listens for changes in battery charge state while the module is active.
 */
public final class BatterySaverModule implements BasicModule {
    private final Context context;
    private final StatefulBroadcastReceiver receiver;

    public BatterySaverModule(Context context) {
        // A null context fails here with a NullPointerException, before the receiver is built from
        // it.
        this.context = (Context) Preconditions.checkNotNull(context);
        this.receiver = new BatteryChangeBroadcastReceiver(this.context);
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        this.receiver.register(this.context);
    }

    @Override
    public final void destroy() {
        this.receiver.unregister(this.context);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean showAll) {
    }
}
