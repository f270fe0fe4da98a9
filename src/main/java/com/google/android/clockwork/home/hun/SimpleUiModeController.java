/*
 * Implements UiModeController by passing straight through to the GestureController. Entering any
 * mode sets it and always succeeds, with the transition ignored. Exiting any mode sets
 * MODE_WATCH_FACE.
 */
package com.google.android.clockwork.home.hun;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.gesture.GestureController;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.uimodetray.UiModeController;

final class SimpleUiModeController implements UiModeController {
    private final GestureController gestureController;

    public SimpleUiModeController(final GestureController gestureController) {
        this.gestureController = gestureController;
    }

    public final boolean tryEnterUiMode(final UiMode uiMode, final HomeTransition homeTransition) {
        gestureController.setUiMode(uiMode);
        return true;
    }

    public final void exitUiMode(final UiMode uiMode) {
        // The uiMode argument is ignored; the watch face mode is set even if a different mode is
        // current.
        gestureController.setUiMode(UiMode.MODE_WATCH_FACE);
    }
}
