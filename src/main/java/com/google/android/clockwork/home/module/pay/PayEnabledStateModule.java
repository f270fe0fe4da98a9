/*
 * Caches whether the FastPay activity component of this app is explicitly enabled, and publishes
 * that flag as a PayEnabledStateEvent. initialize reads the flag first, then registers with the
 * bus, whose @Produce method builds the event from the cached value, and then listens for
 * PACKAGE_CHANGED with a receiver built around this module. checkForEnabledStateUpdate re-reads
 * the component state and emits only when it differs from the cache.
 */
package com.google.android.clockwork.home.module.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.PayEnabledStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Tracks whether FastPay is enabled: the process start enables or disables the FastPay activity
 * by the pay setup, so its component state is the enabled state. Emits a
 * {@link PayEnabledStateEvent} when it changes.
 */
public final class PayEnabledStateModule implements BasicModule, ModuleBus$Registrant {
    private final Context context;
    private final PayEnabledStateReceiver receiver = new PayEnabledStateReceiver(this);
    private ModuleBus moduleBus;
    /**
     * Last value read by readFastPayEnabled; fresh reads are compared against it so only real
     * changes are emitted.
     */
    private boolean fastPayEnabled;

    public PayEnabledStateModule(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        // Read before bus registration, so the producer reports the actual state from the start.
        fastPayEnabled = readFastPayEnabled();
        bus.register(this);
        // Component enable/disable changes of this package come as PACKAGE_CHANGED.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    /**
     * Example: the cache holds false and the component is now enabled, so the cache becomes true
     * and one event with true is emitted; a second call with no change emits nothing. It uses
     * moduleBus, so it must run after initialize.
     */
    final void checkForEnabledStateUpdate() {
        boolean enabled = readFastPayEnabled();
        if (enabled != fastPayEnabled) {
            fastPayEnabled = enabled;
            moduleBus.emit(producePayEnabledState());
        }
    }

    private boolean readFastPayEnabled() {
        // Only COMPONENT_ENABLED_STATE_ENABLED counts; the default state (never set at runtime)
        // and every disabled state read as false.
        return context.getPackageManager().getComponentEnabledSetting(
                new ComponentName(context, "com.google.android.clockwork.home.pay.FastPayActivity"))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    @Produce
    public PayEnabledStateEvent producePayEnabledState() {
        return new PayEnabledStateEvent(fastPayEnabled);
    }

    @Override
    public void destroy() {
        // Must follow initialize, which registered the receiver.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("fastPayEnabled", fastPayEnabled);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
