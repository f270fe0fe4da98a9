/*
 * Acts on the watch face picker controller kept in a, for the steps of the picker's life.
 * PickerExitAction calls ad to enter the picking state and ac to hide the picker. af and ag track
 * the end and start of scrolling, resetting or cancelling the exit timeout. ah opens the current
 * face's configuration screen and then schedules a delayed hide through PickerTaskRunner kind 19.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearSnapHelper;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

import java.util.concurrent.TimeUnit;

/**
 * The watch face picker's controller handle (split from MultiTargetHolder, where it was the
 * WatchFacePickerController and WatchFacePickerAdapter meanings): the constructor stores its
 * argument in a, and each method casts a to the controller.
 */
public final class PickerControllerHolder {
  public Object a;

  public PickerControllerHolder(WatchFacePickerAdapter adapter) {
    a = adapter;
  }

  public PickerControllerHolder(WatchFacePickerController controller) {
    a = controller;
  }

  public final void ac() {
    ((WatchFacePickerController) a).hidePicker();
  }

  /**
   * If the exit was cancelled, no snap helper is attached and animatedIn stays unchanged; a picker
   * still open at that point is only logged as an error.
   */
  public final void ad() {
    WatchFacePickerController controller = (WatchFacePickerController) a;
    if (controller.exitCancelled) {
      if (controller.pickerOpen) {
        LogUtil.error("WFPController", "Picker mode was cancelled. View should already be hidden");
      }
      return;
    }
    WatchFacePickerView view = controller.picker;
    LogUtil.debugLoggableFormat(
              "WFPView",
              "Entering picking state. Applying snap helper with current scroll offset = %s",
              view.watchFaceList.computeHorizontalScrollOffset());
    // Clears a fling listener left by an earlier entry before a new snap helper is attached.
    if (view.watchFaceList.getOnFlingListener() != null) {
        LogUtil.error("WFPView", "View was not reset properly. Resetting now.");
        view.watchFaceList.setOnFlingListener(null);
    }
    // attachToRecyclerView throws IllegalStateException when a fling listener is already set,
    // which is why any leftover listener is cleared first.
    new LinearSnapHelper().attachToRecyclerView(view.watchFaceList);

    view.showPickingState();
    controller.animatedIn = true;
  }

  /**
   * Clears the scrolling flag and resets the exit timeout; ag is its counterpart and cancels the
   * timeout while the list scrolls.
   */
  public final void af() {
    WatchFacePickerController controller = (WatchFacePickerController) a;
    controller.state.scrolling = false;
    controller.resetExitTimeout();
  }

  public final void ag() {
    WatchFacePickerController controller = (WatchFacePickerController) a;
    controller.state.scrolling = true;
    controller.cancelExitTimeout();
  }

  /**
   * Starts the configuration activity through the Context that imageFactory wraps, only when the
   * face has an intent; the hide runs in either case, 500 ms later, and its future is kept in
   * hidePickerFuture.
   */
  public final void ah() {
    WatchFacePickerController controller = (WatchFacePickerController) a;
    TileWrapper imageFactory = controller.imageFactory;
    Intent intent = controller.currentWatchFace.getConfigurationIntent();
    if (intent != null) {
        ((Context) imageFactory.wrapped).startActivity(intent);
    }
    controller.hidePickerFuture = controller.scheduler.schedule(new PickerTaskRunner(this, 19), 500L, TimeUnit.MILLISECONDS);
  }
}
