package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import unnamed.BrightnessModeEvent;
import unnamed.ButtonVisibilityListener;
import unnamed.EventHandler;

public class ScreenBrightnessButtonVisibilityListener extends ButtonVisibilityListener {

    /**
     * -1 until the first event arrives.
     */
    private int brightnessMode = -1;

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.printKeyValue("brightnessMode", Integer.valueOf(this.brightnessMode));
    }

    @EventHandler
    public void onBrightnessModeChanged(BrightnessModeEvent event) {
        this.brightnessMode = event.mode;
        // Hidden only while the mode is 1; every other mode shows the button.
        setVisible(this.brightnessMode != 1);
    }
}
