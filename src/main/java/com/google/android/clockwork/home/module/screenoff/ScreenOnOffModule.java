/*
 * Forwards the system's screen-on and screen-off broadcasts to the module bus as the ScreenOnEvent
 * and ScreenOffEvent singletons. initialize sets the bus, registers the receiver and then emits
 * one ScreenOffEvent if the device is not interactive at that moment. receiverRegistered guards
 * destroy, so a second call, or a call without initialize, never unregisters twice.
 */
package com.google.android.clockwork.home.module.screenoff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.events.ScreenOnEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/** Re-emits the system's screen-on and screen-off broadcasts as events on the module bus. */
public final class ScreenOnOffModule implements BasicModule {
    private final Context context;
    /**
     * Assigned before the receiver is registered, so onReceive never finds it null.
     */
    private ModuleBus moduleBus;
    private boolean receiverRegistered;

    private final BroadcastReceiver screenOnOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored; the filter admits only these two.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                moduleBus.emit(ScreenOnEvent.INSTANCE);
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                moduleBus.emit(ScreenOffEvent.INSTANCE);
            }
        }
    };

    public ScreenOnOffModule(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenOnOffReceiver, filter);
        // Set right after registration; destroy and dumpState read it.
        receiverRegistered = true;
        // Only the off state is reported at start; an interactive screen needs no event.
        if (!((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive()) {
            // Emitted once at start, after registration.
            bus.emit(ScreenOffEvent.INSTANCE);
        }
    }

    @Override
    public void destroy() {
        // Skipped when initialize never ran or destroy already ran; unregistering an unknown
        // receiver would throw.
        if (receiverRegistered) {
            context.unregisterReceiver(screenOnOffReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.increaseIndent();
        // Shows whether the receiver is currently registered.
        writer.printPair("receiverRegistered", receiverRegistered);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
