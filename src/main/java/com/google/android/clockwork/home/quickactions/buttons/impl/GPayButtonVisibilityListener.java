/*
 * Shows the Google Pay button exactly when the latest PayEnabledStateEvent reports fast pay
 * enabled. The constructor sets no visibility, so it changes only on such events. The dump prints
 * the current state from PayUtil.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.Context;

import com.google.android.clockwork.home.quickactions.buttons.framework.ButtonVisibilityListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.events.PayEnabledStateEvent;
import unnamed.PayUtil;

public class GPayButtonVisibilityListener extends ButtonVisibilityListener {

    private final Context context;

    public GPayButtonVisibilityListener(Context context) {
        this.context = context;
    }

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.println(PayUtil.getGPayState(this.context));
    }

    @Subscribe
    public void onPayEnabledStateEvent(PayEnabledStateEvent event) {
        setVisible(event.isFastPayEnabled);
    }
}
