/*
 * Keeps the smart-home button permanently hidden. The private constructor forces use of create,
 * which runs the event handler once so the button is hidden before the listener is returned. Every
 * later event hides it again.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import com.google.android.clockwork.sysui.events.SmartHomeEnabledStateEvent;

import unnamed.ButtonStateListenerBase;
import unnamed.IndentingPrinter;
import unnamed.Subscriber;

public class SmartHomeButtonStateListener extends ButtonStateListenerBase {
    private SmartHomeButtonStateListener() {

    }

    static SmartHomeButtonStateListener create() {
        SmartHomeButtonStateListener smartHomeButtonStateListener = new SmartHomeButtonStateListener();
        smartHomeButtonStateListener.onSmartHomeEnabledStateEvent(new SmartHomeEnabledStateEvent());
        return smartHomeButtonStateListener;
    }

    @Override
    protected void dumpState(IndentingPrinter printer, boolean verbose) {
        // nothing
    }

    @Subscriber
    public void onSmartHomeEnabledStateEvent(final SmartHomeEnabledStateEvent smartHomeEnabledStateEvent) {
        this.setButtonIsVisible(false);
    }
}
