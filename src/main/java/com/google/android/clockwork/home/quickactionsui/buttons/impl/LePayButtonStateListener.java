/*
 * Shows the button while CompanionUtil reports local edition as available, rechecked on every
 * PackageChangedEvent for any package. No check runs at construction, so visibility stays at the
 * base default until the first such event. dumpState prints a fresh check.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.Context;

import com.google.android.clockwork.home.events.PackageChangedEvent;

import unnamed.ButtonStateListenerBase;
import unnamed.CompanionUtil;
import unnamed.IndentingPrinter;
import unnamed.Subscriber;

public final class LePayButtonStateListener extends ButtonStateListenerBase {
    private final Context context;

    public LePayButtonStateListener(final Context context) {
        this.context = context;
    }

    @Override
    protected void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.printlnObject(CompanionUtil.isLocalEditionAvailable(this.context));
    }

    @Subscriber
    public void onPackageChangedEvent(final PackageChangedEvent packageChangedEvent) {
        this.setButtonIsVisible(CompanionUtil.isLocalEditionAvailable(this.context));
    }
}
