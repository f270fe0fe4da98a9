/*
 * Swipe-to-dismiss callback that, once the launcher root is swiped away, counts the dismissal and
 * then closes the launcher through the controller's callbacks.
 */
package com.google.android.clockwork.home.module.launcher;

import android.support.wear.widget.SwipeDismissFrameLayout;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;

public final class LauncherUi$2 extends SwipeDismissFrameLayout.Callback {
    private final LauncherUiController controller;

    public LauncherUi$2(LauncherUiController launcherUiController) {
        this.controller = launcherUiController;
    }

    @Override
    public final void onDismissed$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
        // Callbacks are read from the controller at dismissal time rather than at construction, so
        // whichever callbacks object the controller holds then is used.
        LauncherCallbacks callbacks = this.controller.callbacks;
        callbacks.launcherController.cwEventLogger.incrementCounter(Counter.LAUNCHER_DISMISS_VIA_SWIPE);
        callbacks.launcherController.closeLauncher(false);
    }
}
