/*
 * Hides the brightness button whenever the reported brightness mode is 1 and shows it for any
 * other mode. The last mode is kept only for the dump and reads -1 until the first event.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import com.google.android.clockwork.home.events.BrightnessModeStateEvent;
import com.google.android.clockwork.home.quickactions.buttons.framework.ButtonVisibilityListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

public class ScreenBrightnessButtonVisibilityListener extends ButtonVisibilityListener {

    private int brightnessMode = -1;

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.printKeyValue("brightnessMode", Integer.valueOf(this.brightnessMode));
    }

    @Subscribe
    public void onBrightnessModeChanged(BrightnessModeStateEvent event) {
        this.brightnessMode = event.brightnessMode;
        setVisible(this.brightnessMode != 1);
    }
}
