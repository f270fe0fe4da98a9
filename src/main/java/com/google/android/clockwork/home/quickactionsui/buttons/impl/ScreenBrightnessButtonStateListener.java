/*
 * Records the brightness mode from each event. On Android R or newer the button is always shown.
 * On older releases it is hidden only while the mode is 1; for example, SDK 29 with mode 1 hides
 * it and mode 0 shows it.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.os.Build;

import com.google.android.clockwork.sysui.events.BedtimeModeStateEvent;
import com.google.android.clockwork.home.events.BrightnessModeStateEvent;

import unnamed.ButtonStateListenerBase;
import unnamed.IndentingPrinter;
import unnamed.Subscriber;

public class ScreenBrightnessButtonStateListener extends ButtonStateListenerBase {
    /**
     * -1 until the first brightness event, and shown as such by dumpState.
     */
    private int brightnessMode = -1;

    public ScreenBrightnessButtonStateListener() {

    }

    @Override
    protected void dumpState(final IndentingPrinter indentingPrinter, final boolean verbose) {
        indentingPrinter.printlnKeyValue("brightnessMode", this.brightnessMode);
    }

    @Subscriber
    public void onBedtimeModeStateEvent(final BedtimeModeStateEvent bedtimeModeStateEvent) {
        throw null;
    }

    @Subscriber
    public void onBrightnessModeChanged(final BrightnessModeStateEvent brightnessModeStateEvent) {
        this.brightnessMode = brightnessModeStateEvent.brightnessMode;
        this.setButtonIsVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || this.brightnessMode != 1);
    }
}
