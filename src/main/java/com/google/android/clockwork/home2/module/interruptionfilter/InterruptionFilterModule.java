/*
 * Publishes the watch's current interruption filter and notification policy on the module bus.
 * initialize registers the module as the controller's callback and as a bus registrant. The
 * @Produce methods read live values from the controller's NotificationManager, and both change
 * callbacks re-emit freshly produced events rather than using the values passed in. destroy only
 * clears the controller callback.
 */
package com.google.android.clockwork.home2.module.interruptionfilter;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.stream.InterruptionFilterController;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;

/**
 * Basic Module that provides information about the current interruption filter
 * (managed by {@link InterruptionFilterController}).
 *
 * It provides {@link InterruptionFilterStateEvent} and {@link NotificationPolicyStateEvent} via
 * EventBus
 */
public final class InterruptionFilterModule
        implements BasicModule, NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener, ModuleBus$Registrant {
    /**
     * Supplies the NotificationManager that every event and dump reads from, and delivers the
     * change callbacks.
     */
    public final InterruptionFilterController mController;

    /**
     * Null until initialize; both change callbacks emit through it.
     */
    public ModuleBus mModuleBus;

    public InterruptionFilterModule(Context context) {
        this(new InterruptionFilterController(context));
    }

    /**
     * Each instance gets its own controller through the public constructor.
     */
    private InterruptionFilterModule(InterruptionFilterController controller) {
        mController = controller;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        // Assigned before the callback is installed, because a change callback emits through
        // mModuleBus.
        mModuleBus = moduleBus;
        mController.setCallback(this);
        // Registration comes last, once the bus field and callback are both in place.
        mModuleBus.register(this);
    }

    @Produce
    public InterruptionFilterStateEvent produceEvent() {
        // Read on every call, not cached, so each event carries the filter in effect at that
        // moment.
        int currentInterruptionFilter =
                mController.notificationManager.getCurrentInterruptionFilter();
        return new InterruptionFilterStateEvent(currentInterruptionFilter);
    }

    @Produce
    public NotificationPolicyStateEvent producePolicyEvent() {
        // The policy object is passed into the event as returned, with no copy made here.
        NotificationManager.Policy notificationPolicy =
                mController.notificationManager.getNotificationPolicy();
        return new NotificationPolicyStateEvent(notificationPolicy);
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        // The interruptionFilter argument is ignored; the event is rebuilt from the
        // NotificationManager, so emitted and produced events share one source.
        mModuleBus.emit(produceEvent(), null);
    }

    @Override
    public void onNotificationPolicyChanged(NotificationManager.Policy policy) {
        // As with the filter, the policy argument is ignored in favor of a fresh read.
        mModuleBus.emit(producePolicyEvent(), null);
    }

    @Override
    public void destroy() {
        // With the callback cleared, filter and policy changes no longer emit events.
        mController.setCallback(null);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean includeSensitive) {
        // Indents the two values under whatever heading the caller printed, then restores the
        // indent level.
        ipw.increaseIndent();
        ipw.printPair(
                "currentInterruptionFilter",
                mController.notificationManager.getCurrentInterruptionFilter());
        ipw.printPair("currentPolicy", mController.notificationManager.getNotificationPolicy());
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
