package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.Context;

import unnamed.ButtonVisibilityListener;
import unnamed.EventHandler;
import unnamed.PayEnabledStateEvent;
import unnamed.PayUtil;

/**
 * Visibility follows the last event; dump reports the current state from PayUtil instead.
 */
public class GPayButtonVisibilityListener extends ButtonVisibilityListener {

    private final Context context;

    public GPayButtonVisibilityListener(Context context) {
        this.context = context;
    }

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.println(PayUtil.getGPayState(this.context));
    }

    @EventHandler
    public void onPayEnabledStateEvent(PayEnabledStateEvent event) {
        setVisible(event.enabled);
    }
}
