/*
 * Decides whether the find-my-phone button shows. When requiresCapability is set, the button stays
 * hidden until a FindMyPhoneCapabilityEvent arrives, and the event's contents are not read. On a
 * local edition the button also needs the ring-my-phone activity in the com.google.android.gms
 * package to resolve, and this is rechecked when that package or this app's package changes. The
 * constructor sets the starting visibility from these rules.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import com.google.android.clockwork.home.quickactions.buttons.framework.ButtonVisibilityListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.sysui.events.FindMyPhoneCapabilityEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;

public final class FindMyPhoneVisibilityListener extends ButtonVisibilityListener {

    private final Context context;

    private final boolean isLocalEdition;

    private final boolean requiresCapability;

    private boolean capabilityReceived;

    /**
     * Stays true when not a local edition, where it is never consulted.
     */
    private boolean ringMyPhoneAvailable = true;

    public FindMyPhoneVisibilityListener(Context context, boolean isLocalEdition, boolean requiresCapability) {
        this.context = context;
        this.isLocalEdition = isLocalEdition;
        this.requiresCapability = requiresCapability;
        if (isLocalEdition) {
            this.ringMyPhoneAvailable = isRingMyPhoneAvailable();
        }
        updateVisibility();
    }

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.printKeyValue("isLocalEdition", Boolean.valueOf(this.isLocalEdition));
        // Queries the package manager live rather than printing the cached field.
        dumpWriter.printKeyValue("componentEnabledState", Boolean.valueOf(isRingMyPhoneAvailable()));
    }

    final boolean isRingMyPhoneAvailable() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.RingMyPhoneActivity"));
        if (this.context.getPackageManager().resolveActivity(intent, 0) != null) {
            return true;
        }
        return false;
    }

    @Subscribe
    public void onFindMyPhoneCapabilityEvent(FindMyPhoneCapabilityEvent event) {
        // Receipt alone counts, and the capability requirement stays met from then on.
        this.capabilityReceived = true;
        updateVisibility();
    }

    @Subscribe
    public void onPackageChangedEvent(PackageChangedEvent event) {
        if (this.isLocalEdition) {
            String action = event.action;
            // Only PACKAGE_CHANGED broadcasts on a local edition trigger a recheck; other actions
            // and packages are ignored.
            if (Objects.equals(action, "android.intent.action.PACKAGE_CHANGED")) {
                String packageName = event.packageName;
                if (Objects.equals(packageName, "com.google.android.gms") || Objects.equals(packageName, this.context.getPackageName())) {
                    this.ringMyPhoneAvailable = isRingMyPhoneAvailable();
                    updateVisibility();
                }
            }
        }
    }

    private final void updateVisibility() {
        boolean visible = false;
        // Example: capability required but not yet received means hidden whatever the edition;
        // once received, a local edition without the activity stays hidden.
        if (!this.requiresCapability || this.capabilityReceived) {
            if (this.isLocalEdition) {
                if (this.ringMyPhoneAvailable) {
                    visible = true;
                }
            } else {
                visible = true;
            }
        }
        setVisible(visible);
    }
}
