/*
 * Drives the brightness step buttons. It starts a read task on a background executor, and each
 * press then moves either a discrete brightness level or an automatic-brightness adjustment and
 * queues the write on that executor. A known currentBrightness with a non-empty brightnessSteps
 * takes the level path; otherwise autoAdjustment is used, and hasBrightness gates both. Each press
 * also fades the overlay on the first press and reschedules hideTask two seconds out.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class BrightnessController {
  public final WatchFaceSupport readWriter;
  public final BrightnessButtonsHolder views;
  /**
   * Wraps this controller; the holder's copy lets ButtonLongClickListener reach it through
   * controller.a.
   */
  private final MultiTargetHolder controller = new MultiTargetHolder(this);
  private final Handler handler;
  private final Runnable hideTask;
  public Float autoAdjustment = null;
  public Integer currentBrightness = null;
  /**
   * Must be in ascending order, since the search in stepBrightness stops at the first value above
   * the current brightness; while empty, the level path is never taken.
   */
  public int[] brightnessSteps = new int[0];
  public boolean pendingWrite = false;
  public boolean autoAdjustPending = false;

  public BrightnessController(BrightnessButtonsHolder views, WatchFaceSupport readWriter) {
    this.views = views;
    this.readWriter = readWriter;
    handler = new Handler(Looper.getMainLooper());
    hideTask = new DispatchRunnable6(this, 12);
    views.controller = controller;

    ImageButton decreaseButton = views.decreaseButton;
    ImageButton increaseButton = views.increaseButton;
    ClickHandler clickHandler = new ClickHandler(views, decreaseButton, increaseButton, 4);
    decreaseButton.setOnClickListener(clickHandler);
    increaseButton.setOnClickListener(clickHandler);

    ButtonLongClickListener buttonLongClickListener =
        new ButtonLongClickListener(views, decreaseButton, increaseButton, 0);
    decreaseButton.setOnLongClickListener(buttonLongClickListener);
    increaseButton.setOnLongClickListener(buttonLongClickListener);

    final WatchFaceSupport readWriter2 = readWriter;
    MultiTargetHolder listener = new MultiTargetHolder(this, null);
    // The read runs on primaryDependency, and BrightnessLevelsListener runs on tertiaryDependency
    // when the future completes. Until currentBrightness or autoAdjustment is set, hasBrightness
    // is false and presses are ignored.
    ListenableFuture future =
        ((ListeningExecutorService) readWriter2.primaryDependency)
            .submit(new SettingsReadTask(readWriter2, 4));
    future.addListener(
        new BrightnessLevelsListener(future, listener),
        (Executor) readWriter2.tertiaryDependency);
  }

  /**
   * Moves one level up or down, or with abort jumps straight to the end of the range in the
   * direction of amount. amount's sign gives the direction, and zero throws
   * IllegalArgumentException.
   */
  private final void stepBrightness(int amount, boolean abort) {
    if (currentBrightness != null && brightnessSteps.length != 0) {
      int currentBrightness = (int) this.currentBrightness;
      int opposite = 0;
      int stopIndex = 0;
      // Finds the last step that is not above the current brightness.
      while (opposite < brightnessSteps.length && brightnessSteps[opposite] <= currentBrightness) {
        stopIndex = opposite;
        opposite++;
      }

      // The current value becomes a fractional index. With steps {10, 50, 100, 200} and current
      // 75, stopIndex is 1 and the offset is (75 - 50) / (100 - 50) = 0.5, giving 1.5. At or past
      // the last step the offset is 0; below the first step it is negative, e.g. 5 gives -0.125.
      int lastIndex = brightnessSteps.length - 1;
      float startIndexOffset;
      if (stopIndex >= lastIndex) {
        startIndexOffset = 0.0f;
      } else {
        int lowerStop = brightnessSteps[stopIndex];
        int upperStop = brightnessSteps[stopIndex + 1];
        startIndexOffset = (currentBrightness - lowerStop) / (float) (upperStop - lowerStop);
      }
      float startIndex = stopIndex + startIndexOffset;

      // Stepping up takes floor + 1 and stepping down takes ceil - 1, so from 1.5 the new index is
      // 2 (100) or 1 (50), and from exactly 1.0 it is 2 or 0. With abort, index stays at lastIndex
      // going up and becomes 0 going down.
      int index = lastIndex;
      if (amount > 0) {
        if (!abort) {
          index = (int) Math.floor(startIndex) + 1;
        }
      } else if (amount < 0) {
        if (abort) {
          index = 0;
        } else {
          index = (int) Math.ceil(startIndex) - 1;
        }
      } else {
        throw new IllegalArgumentException("Direction cannot be zero.");
      }

      // Keeps the index inside the array, e.g. -0.125 stepping down gives -1, which becomes 0, and
      // 3.0 stepping up gives 4, which becomes 3.
      index = Math.min(brightnessSteps.length - 1, index);
      index = Math.max(0, index);

      Preconditions.checkNotNull(this.currentBrightness);
      int newBrightness = brightnessSteps[index];
      // When the level would not change, as when stepping up from the top step, nothing is written
      // and the backgrounds are left as they are.
      if ((int) this.currentBrightness != newBrightness) {
        ((ListeningExecutorService) readWriter.primaryDependency)
            .execute(
                new NamedRunnable(
                    "BrightnessReadWriter#writeScreenBrightness",
                    new SettingsWriteTask(readWriter, newBrightness, 9)));
        this.currentBrightness = brightnessSteps[index];
        pendingWrite = true;
        // The button at whichever end was reached gets the pressed-colour background, and the
        // other gets the default.
        if (index == 0) {
          views.decreaseButton.setBackground(
              BrightnessButtonsHolder.createButtonBackground(views.context, true));
          views.updateIncreaseBackground();
          return;
        }
        if (index == brightnessSteps.length - 1) {
          views.updateDecreaseBackground();
          views.increaseButton.setBackground(
              BrightnessButtonsHolder.createButtonBackground(views.context, true));
          return;
        }
        views.updateDecreaseBackground();
        views.updateIncreaseBackground();
      }
      return;
    }

    // auto-brightness
    Preconditions.checkNotNull(autoAdjustment);

    // Reached when no level is known; both callers check hasBrightness first, so autoAdjustment is
    // non-null here. Each step is 0.1 and abort jumps to 1.0 or -1.0; the result then passes
    // through CustomDisplayUtil.clamp with bounds -1 and 1, e.g. 0.95 + 0.1 gives 1.05 before that
    // call.
    if (amount > 0) {
      autoAdjustment = abort ? 1.0f : autoAdjustment + 0.1f;
    } else if (amount < 0) {
      autoAdjustment = abort ? -1.0f : autoAdjustment - 0.1f;
    } else {
      throw new IllegalArgumentException("Direction cannot be zero.");
    }
    autoAdjustment = CustomDisplayUtil.clamp(autoAdjustment, -1.0f, 1.0f);

    float adjustment = autoAdjustment;
    ((ListeningExecutorService) readWriter.primaryDependency)
        .execute(
            new NamedRunnable(
                "BrightnessReadWriter#writeAutoBrightnessAdjustment",
                new BrightnessAdjustmentWriter(readWriter, adjustment)));
    autoAdjustPending = true;
  }

  private final void showIndicator() {
    BrightnessButtonsHolder views2 = views;
    // faded makes the fade and lift start on the first press rather than on every press.
    if (!views2.faded) {
      views2.faded = true;
      views2.container.animate().alpha(0.0f).setDuration(200L).start();

      views2.decreaseButton.animate().z(views2.edgeOffset).setDuration(200L).start();
      views2.increaseButton.animate().z(views2.edgeOffset).setDuration(200L).start();
    }

    // Removing before posting keeps a single pending hideTask, so each press pushes it to 2000 ms
    // after the latest press.
    handler.removeCallbacks(hideTask);
    handler.postDelayed(hideTask, 2000);
  }

  /**
   * Shows the indicator and steps one level in the direction of direction's sign; does nothing
   * while hasBrightness is false.
   */
  public final void increase(int direction) {
    if (!hasBrightness()) {
      return;
    }
    showIndicator();
    stepBrightness(direction, /* abort= */ false);
  }

  /**
   * Shows the indicator and jumps to the lowest or highest level, or to an adjustment of -1.0 or
   * 1.0, by direction's sign; ButtonLongClickListener passes -1 for the decrease button and 1 for
   * the other.
   */
  public final void decrease(int direction) {
    if (!hasBrightness()) {
      return;
    }
    showIndicator();
    stepBrightness(direction, /* abort= */ true);
  }

  /**
   * && binds tighter than ||, so this is true when levels are usable or an automatic adjustment is
   * known.
   */
  public final boolean hasBrightness() {
    return currentBrightness != null && brightnessSteps.length != 0 || autoAdjustment != null;
  }
}
