package com.google.android.clockwork.home.module.wetmode;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

/**
 * The main button and home focus both try to end wet mode. Key down, key up and long press are
 * never consumed here.
 */
final class WetModeButtonHandler implements KeyEventHandler {

    private final WetModeModule module;

    WetModeButtonHandler(WetModeModule module) {
        this.module = module;
    }

    @Override
    public boolean handleMainButtonPress(UiMode uiMode) {
        return module.endWetMode();
    }

    @Override
    public boolean handleHomeFocus(UiMode uiMode) {
        return module.endWetMode();
    }

    @Override
    public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }
}
