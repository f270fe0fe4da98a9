/*
 * Controls the Find My Phone button through two independent states. Visibility requires, in iOS
 * mode, that a ringable capability event has been seen, and in local-edition builds, that the GMS
 * ring activity resolves. The enabled state requires that the watch is not in airplane mode and
 * the companion reports connection status 2. Visibility is computed once at construction. The
 * enabled state is first set only by an airplane or connection event. Package-change events for
 * GMS or this app refresh the cached component check.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.sysui.events.ConnectionStatusEvent;
import com.google.android.clockwork.sysui.events.FindMyPhoneCapabilityEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;

import java.util.Objects;

import unnamed.ButtonStateListenerBase;
import unnamed.IndentingPrinter;
import unnamed.Subscriber;

public final class FindMyPhoneStateListener extends ButtonStateListenerBase {
    private static final String FIND_MY_PHONE_COMPONENT_NAME = "com.google.android.gms.mdm.RingMyPhoneActivity";
    private static final String GMS_CORE_PACKAGE = "com.google.android.gms";
    private final Context context;
    private boolean iosRingableCapabilityDetected;
    public boolean isCompanionConnected;
    private final boolean isIosMode;
    private final boolean isLocalEdition;
    private boolean isInAirplaneMode;
    /**
     * Starts true so visibility ignores the component check outside local-edition builds; the
     * constructor replaces it only for local edition.
     */
    private boolean leGmsComponentEnabled = true;

    public FindMyPhoneStateListener(final Context context, final boolean isLocalEdition, final boolean isIosMode) {
        this.context = context;
        this.isLocalEdition = isLocalEdition;
        this.isIosMode = isIosMode;
        if (isLocalEdition) {
            this.leGmsComponentEnabled = this.getComponentEnabledState();
        }
        this.updateButtonVisibility();
    }

    private boolean getComponentEnabledState() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.RingMyPhoneActivity"));
        // An explicit MAIN intent to the GMS ring activity; resolveActivity returns null when that
        // component is missing or cannot be resolved, giving false.
        return this.context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    private void updateButtonEnableState() {
        // For example, connected but in airplane mode gives false; not in airplane mode and
        // connected gives true.
        this.setButtonIsEnabled(!this.isInAirplaneMode && this.isCompanionConnected);
    }

    private void updateButtonVisibility() {
        // For example, iOS mode before any capability event hides the button; a non-iOS,
        // non-local-edition device always shows it.
        this.setButtonIsVisible((!this.isIosMode || this.iosRingableCapabilityDetected) && (!this.isLocalEdition || this.leGmsComponentEnabled));
    }

    @Override
    protected void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.printlnKeyValue("isLocalEdition", this.isLocalEdition);
        // Resolves the component again instead of printing the cached leGmsComponentEnabled, so
        // the two values can differ between package events.
        printer.printlnKeyValue("componentEnabledState", this.getComponentEnabledState());
    }

    @Subscriber
    public void onAirplaneModeStateEvent(final AirplaneModeStateEvent airplaneModeStateEvent) {
        this.isInAirplaneMode = airplaneModeStateEvent.inAirplaneMode;
        this.updateButtonEnableState();
    }

    @Subscriber
    public void onConnectionStatusEvent(final ConnectionStatusEvent connectionStatusEvent) {
        // Only status value 2 counts as connected; every other value disables the button.
        this.isCompanionConnected = (connectionStatusEvent.getConnectionStatus() == 2);
        this.updateButtonEnableState();
    }

    @Subscriber
    public void onFindMyPhoneCapabilityEvent(final FindMyPhoneCapabilityEvent findMyPhoneCapabilityEvent) {
        // Any capability event sets the flag, and nothing clears it again.
        this.iosRingableCapabilityDetected = true;
        this.updateButtonVisibility();
    }

    @Subscriber
    public void onPackageChangedEvent(final PackageChangedEvent packageChangedEvent) {
        // Only PACKAGE_CHANGED actions for GMS or this app's own package, on local-edition builds,
        // trigger a fresh component check.
        if (this.isLocalEdition && Objects.equals(packageChangedEvent.action, "android.intent.action.PACKAGE_CHANGED") && (Objects.equals(packageChangedEvent.packageName, GMS_CORE_PACKAGE) || Objects.equals(packageChangedEvent.packageName, this.context.getPackageName()))) {
            this.leGmsComponentEnabled = this.getComponentEnabledState();
            this.updateButtonVisibility();
        }
    }
}
