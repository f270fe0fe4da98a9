/*
 * Scroll listener that copies the launcher list's settling state into the rotary handler's
 * isSmoothScrolling flag.
 */
package com.google.android.clockwork.home.module.launcher;

import android.support.v7.widget.RecyclerView;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;

final class LauncherModule$LauncherUi$1 extends RecyclerView.OnScrollListener {
  private final LauncherModule$LauncherUi launcherUi;

  LauncherModule$LauncherUi$1(LauncherModule$LauncherUi ui) {
    super();
    this.launcherUi = ui;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView launcherView, int newState) {
    super.onScrollStateChanged(launcherView, newState);
    LauncherCallbacks callbacks = launcherUi.callbacks;
    // Only SETTLING counts as smooth scrolling; dragging or idle clears the flag, which lets
    // rotary input pass the fling-guard check in LauncherModule$4 again.
    boolean isOn = newState == RecyclerView.SCROLL_STATE_SETTLING;
    callbacks.launcherController.rsbHandler.isSmoothScrolling = isOn;
  }
}
