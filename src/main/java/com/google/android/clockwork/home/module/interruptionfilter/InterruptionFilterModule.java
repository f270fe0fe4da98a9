/*
 * Relays notification preference changes from an InterruptionFilterController onto the module bus.
 * Initialize makes this module the controller's callback and registers it on the bus. Each change
 * callback re-reads the current interruption filter or notification policy from the
 * NotificationManager through the two producer methods, then emits the result. Destroy detaches
 * the callback.
 */
package com.google.android.clockwork.home.module.interruptionfilter;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.home.events.InterruptionFilterStateEvent;
import com.google.android.clockwork.home.module.compactstream.CompactStreamCard;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.stream.InterruptionFilterController;

public final class InterruptionFilterModule implements NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener, BasicModule, ModuleBus$Registrant {
    private final InterruptionFilterController controller;
    private ModuleBus moduleBus;

    public InterruptionFilterModule(Context context) {
        // The public constructor builds its own controller from the context, and the private one
        // takes it ready-made.
        this(new InterruptionFilterController(context));
    }

    private InterruptionFilterModule(InterruptionFilterController controller) {
        this.controller = controller;
    }

    @Override
    public final void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        // moduleBus must be assigned first, because callbacks from the controller emit on it.
        this.controller.setCallback(this);
        this.moduleBus.register(this);
    }

    @Produce
    public final InterruptionFilterStateEvent produceEvent() {
        // This reads the manager's live value instead of a cached one, so every emitted event
        // reflects the current state.
        return new InterruptionFilterStateEvent(this.controller.notificationManager.getCurrentInterruptionFilter());
    }

    @Produce
    public final CompactStreamCard producePolicyEvent() {
        // The current notification policy is wrapped in a CompactStreamCard, which serves as the
        // policy event.
        return new CompactStreamCard(this.controller.notificationManager.getNotificationPolicy());
    }

    @Override
    public final void onInterruptionFilterChanged(int i) {
        // The passed filter value is not used; produceEvent re-reads it from the manager.
        this.moduleBus.emit(produceEvent(), null);
    }

    @Override
    public final void onNotificationPolicyChanged(NotificationManager.Policy policy) {
        this.moduleBus.emit(producePolicyEvent(), null);
    }

    @Override
    public final void destroy() {
        // Clearing the callback stops the controller from calling back into this module.
        this.controller.setCallback(null);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        // Prints the live filter and policy as indented pairs, followed by a blank line.
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("currentInterruptionFilter", this.controller.notificationManager.getCurrentInterruptionFilter());
        indentingPrintWriter.printPair("currentPolicy", this.controller.notificationManager.getNotificationPolicy());
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
