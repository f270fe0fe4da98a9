package com.google.android.clockwork.home.module.wetmode;

import android.view.KeyEvent;

import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

/**
 * The main button and home focus both try to end wet mode. Key up and long press are never
 * consumed here.
 */
final class WetModeButtonHandler implements KeyEventHandler {

    private final WetModeModule module;

    WetModeButtonHandler(WetModeModule module) {
        this.module = module;
    }

    @Override
    public boolean handleMainButtonPress(int keyCode) {
        return module.endWetMode();
    }

    @Override
    public boolean handleHomeFocus(int action) {
        return module.endWetMode();
    }

    @Override
    public boolean handleKeyUp(int keyCode, int action, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }
}
