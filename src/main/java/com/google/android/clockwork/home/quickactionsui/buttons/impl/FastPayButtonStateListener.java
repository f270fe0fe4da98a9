/*
 * Shows the button exactly when the latest PayEnabledStateEvent reports fast pay as enabled.
 * dumpState writes nothing.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import com.google.android.clockwork.sysui.events.PayEnabledStateEvent;

import unnamed.ButtonStateListenerBase;
import unnamed.IndentingPrinter;
import unnamed.Subscriber;

public class FastPayButtonStateListener extends ButtonStateListenerBase {

    @Override
    protected void dumpState(IndentingPrinter printer, boolean verbose) {
        // nothing
    }

    @Subscriber
    public void onPayEnabledStateEvent(final PayEnabledStateEvent payEnabledStateEvent) {
        this.setButtonIsVisible(payEnabledStateEvent.isFastPayEnabled);
    }
}
