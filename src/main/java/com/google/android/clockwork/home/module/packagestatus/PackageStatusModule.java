/*
 * Turns the system's package broadcasts (added, removed, fully removed, replaced, changed) into
 * PackageChangedEvents on the module bus, each carrying the broadcast action, the package name and
 * the replacing flag. initialize must run before any broadcast arrives, because it sets the bus
 * that the receiver emits on before registering the receiver; destroy unregisters it.
 */
package com.google.android.clockwork.home.module.packagestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/** Re-emits package added/removed/changed broadcasts as {@link PackageChangedEvent}s. */
public final class PackageStatusModule implements BasicModule {
    private final Context context;
    /**
     * Assigned in initialize before the receiver is registered, so onReceive never finds it null.
     */
    private ModuleBus moduleBus;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            // The package name is the scheme-specific part of the package: URI, e.g.
            // "package:com.example.app" gives "com.example.app"; a broadcast without data yields
            // null.
            String packageName = data == null ? null : data.getSchemeSpecificPart();
            // EXTRA_REPLACING reads as false when the broadcast lacks it.
            moduleBus.emit(new PackageChangedEvent(intent.getAction(), packageName,
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)));
        }
    };

    public PackageStatusModule(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void destroy() {
        // Must follow initialize: unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }

    /**
     * Writes nothing to the dump.
     */
    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    }
}
