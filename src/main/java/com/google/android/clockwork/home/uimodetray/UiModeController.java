package com.google.android.clockwork.home.uimodetray;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.HomeTransition;

/** Enters and leaves the UI mode a tray shows. */
public interface UiModeController {
    /** Returns false when the mode could not be entered. */
    boolean tryEnterUiMode(UiMode uiMode, HomeTransition homeTransition);

    void exitUiMode(UiMode uiMode);
}
