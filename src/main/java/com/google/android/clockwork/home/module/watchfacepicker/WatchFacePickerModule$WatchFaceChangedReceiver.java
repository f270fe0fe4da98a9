/*
 * Keeps the picker in step with a watch face set elsewhere: on each broadcast it re-reads the
 * current face from the controller's repository and moves focus to it. If the picker is open, it
 * also closes it with that face selected and logs the exit as unknown.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;

/**
 * A {@link BroadcastReceiver} that will update our internal state when an outside UI modifies
 * the watchfaces.
 */
final class WatchFacePickerModule$WatchFaceChangedReceiver extends BroadcastReceiver {

  private final WatchFacePickerModule module;

  WatchFacePickerModule$WatchFaceChangedReceiver(WatchFacePickerModule module) {
    this.module = module;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    WatchFacePickerController controller = module.controller;
    controller.currentWatchFace = controller.repository.getCurrentWatchFace();
    controller.focusedWatchFace = controller.currentWatchFace;
    // When the picker is closed, only the stored current and focused faces change.
    if (controller.isOpen) {
      controller.watchFacePickerUsageLog.setExitMethod(
          Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.UNKNOWN_EXIT);
      controller.setWatchFaceSelectedAndHidePicker(controller.currentWatchFace);
    }
  }
}
