/*
 * Swipe-to-dismiss callback for the launcher root view. Each swipe stage reports a launcher-mode
 * entry progress value on the module bus, and a completed dismissal is also counted and closes the
 * launcher.
 */
package com.google.android.clockwork.home.module.launcher;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.support.wear.widget.SwipeDismissFrameLayout;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;

final class LauncherModule$LauncherUi$2 extends SwipeDismissFrameLayout.Callback {
  private final LauncherModule$LauncherUi launcherUi;

  LauncherModule$LauncherUi$2(LauncherModule$LauncherUi ui) {
    super();
    this.launcherUi = ui;
  }

  @Override
  public final void onSwipeStarted$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
    // A swipe in progress reports progress 0.5.
    UiModeEntryProgressEvent.emitEvent(
        UiMode.MODE_LAUNCHER, 0.5f, launcherUi.module.moduleBus);
  }

  @Override
  public final void onSwipeCanceled$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
    // A cancelled swipe reports full progress, 1.0, again because the launcher stays open.
    UiModeEntryProgressEvent.emitEvent(
        UiMode.MODE_LAUNCHER, 1.0f, launcherUi.module.moduleBus);
  }

  @Override
  public final void onDismissed$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
    // Progress drops to 0.0 before closing, and the close uses closeLauncher(false), as the
    // home-focus path does.
    UiModeEntryProgressEvent.emitEvent(
        UiMode.MODE_LAUNCHER, 0.0f, launcherUi.module.moduleBus);
    // Counted under LAUNCHER_DISMISS_VIA_SWIPE, separately from the button dismissal counter in
    // LauncherModule$3.
    LauncherCallbacks callbacks = launcherUi.callbacks;
    callbacks.launcherController.cwEventLogger.incrementCounter(
          Counter.LAUNCHER_DISMISS_VIA_SWIPE);
    callbacks.launcherController.closeLauncher(false);
  }
}
