/*
 * Sets the button's visibility from CompanionUtil.isLocalEditionAvailable on every
 * PackageChangedEvent, whatever package or action it names; the constructor sets no visibility.
 * The dump runs the same check live rather than reading a stored value.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.Context;

import com.google.android.clockwork.home.quickactions.buttons.framework.ButtonVisibilityListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import unnamed.CompanionUtil;

public final class LePayButtonVisibilityListener extends ButtonVisibilityListener {

    private final Context context;

    public LePayButtonVisibilityListener(Context context) {
        this.context = context;
    }

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.println(Boolean.valueOf(CompanionUtil.isLocalEditionAvailable(this.context)));
    }

    @Subscribe
    public void onPackageChangedEvent(PackageChangedEvent event) {
        setVisible(CompanionUtil.isLocalEditionAvailable(this.context));
    }
}
