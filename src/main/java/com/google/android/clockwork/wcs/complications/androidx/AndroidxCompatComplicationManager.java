/*
 * Wraps an AndroidX-specific complication controller in the shared manager base class and exposes
 * that controller to the runnables in this package. setActiveWatchFace queues the controller call
 * through the inherited execute. activateComplicationsForAndroidxWatchFace instead runs
 * ApplyWatchFaceConfigsRunnable directly on the calling thread.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.WatchFaceId;

import java.util.concurrent.Executor;

public final class AndroidxCompatComplicationManager extends ComplicationManager {
  /**
   * Same instance passed to super, kept under its AndroidX type so the runnables can read its
   * store, slot map and helpers.
   */
  public final AndroidxCompatComplicationController controller;

  public AndroidxCompatComplicationManager(
      Context context,
      AndroidxCompatComplicationController complicationController,
      Executor executor,
      DefaultMinimalHandler cwMinimalHandler,
      CwEventLogger cwEventLogger) {
    super(context, complicationController, executor, cwMinimalHandler, cwEventLogger);
    this.controller = complicationController;
  }

  @Override
  public void setActiveWatchFace(WatchFaceId watchFaceId) {
    // The label names the wrapped task; the switch happens later, when the executor runs it.
    execute(
        new WrappedCwRunnable(
            "#setActiveWatchFace", () -> controller.setActiveWatchFace(watchFaceId)));
  }

  /**
   * Makes the AndroidX watch face the active one and activates its complications, at once; the
   * AndroidX engine calls it on this manager's executor.
   */
  public void activateComplicationsForAndroidxWatchFace(AndroidxWatchFaceId watchFaceId) {
    // run() is called inline rather than through execute, so switching and activation finish
    // before this method returns.
    new ApplyWatchFaceConfigsRunnable(this, watchFaceId).run();
  }
}
