/*
 * Listener that applies a freshly read brightness mode to the brightness mode module. It stores
 * the value and emits the module's event on its bus, but only when the value differs from the
 * stored one. Failures are ignored.
 */
package com.google.android.clockwork.home.screenbrightness;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.home.module.brightnessmode.BrightnessModeModule;

import java.util.concurrent.Future;

/** Future callback to handle reading the screen brightness mode. */
public final class BrightnessReadWriter$2 extends AbstractCwFutureListener {

  private final BrightnessReadWriter$ScreenBrightnessModeCallback callback;

  public BrightnessReadWriter$2(
      String name, Future future, BrightnessReadWriter$ScreenBrightnessModeCallback callback) {
    super(name, future);
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object result) {
    int screenBrightnessMode = (Integer) result;
    BrightnessModeModule brightnessModeModule = callback.module;
    // Skipping equal values avoids emitting a duplicate event each time the same mode is read
    // again.
    if (brightnessModeModule.screenBrightnessMode != screenBrightnessMode) {
      brightnessModeModule.screenBrightnessMode = screenBrightnessMode;
      brightnessModeModule.moduleBus.emit(brightnessModeModule.produceEvent());
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {}
}
