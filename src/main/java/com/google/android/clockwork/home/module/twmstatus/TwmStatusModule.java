/*
 * Tracks a single flag, startTwm, which turns true the first time the settings start-TWM action is
 * broadcast and stays true after that, and exposes it on the module bus. initialize registers
 * TwmStatusReceiver for that action before registering on the bus. The receiver flips the flag and
 * emits the result of produceTwmEvent. destroy unregisters the receiver.
 */
package com.google.android.clockwork.home.module.twmstatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.TwmEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

public final class TwmStatusModule implements BasicModule, ModuleBus$Registrant {

    public ModuleBus moduleBus;

    /**
     * No code here sets it back to false, so it latches once the action arrives.
     */
    public boolean startTwm = false;

    private final Context context;
    private final BroadcastReceiver receiver = new TwmStatusReceiver(this);

    public TwmStatusModule(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        context.registerReceiver(
                receiver,
                new IntentFilter("com.google.android.clockwork.settings.ACTION_START_TWM"));
        this.moduleBus.register(this);
    }

    @Override
    public void destroy() {
        context.unregisterReceiver(receiver);
    }

    @Produce
    public TwmEvent produceTwmEvent() {
        // Builds a new event from the flag on each call, so it reflects the latest value.
        return new TwmEvent(startTwm);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean arg) {
        writer.increaseIndent();
        writer.printPair("startTwm", startTwm);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
