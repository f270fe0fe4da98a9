/*
 * Listener that branches on a freshly read brightness mode. In manual mode it reads the manual
 * brightness; in automatic mode it reads the auto-brightness adjustment. Each read runs as a task
 * on the writer's user executor, and its listener then runs on the UI executor and stores the
 * value on a controller. Any other mode, and any failure, does nothing, so the controller keeps
 * its previous values.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

final class BrightnessReadWriter$4 extends AbstractCwFutureListener {
    private final BrightnessReadWriter$ScreenBrightnessCallback brightnessCallback;
    private final BrightnessReadWriter$AutoBrightnessAdjustmentCallback brightnessAdjustmentCallback;
    private final BrightnessReadWriter writer;

    BrightnessReadWriter$4(
            BrightnessReadWriter writer,
            String name,
            Future future,
            BrightnessReadWriter$ScreenBrightnessCallback brightnessCallback,
            BrightnessReadWriter$AutoBrightnessAdjustmentCallback brightnessAdjustmentCallback) {
        super(name, future);
        this.writer = writer;
        this.brightnessCallback = brightnessCallback;
        this.brightnessAdjustmentCallback = brightnessAdjustmentCallback;
    }

    @Override
    public final void onSuccess(Object result) {
        int screenBrightnessMode = (Integer) result;
        switch (screenBrightnessMode) {
            case Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL: {
                // Only one of the two values is read per call; BrightnessReadWriter$6 stores this
                // one on the controller.
                ListenableFuture brightnessFuture =
                        writer.userExecutor.submit(new BrightnessReadWriter$5(writer));
                // The listener is attached after submission; if the task has already finished, the
                // listener still runs.
                brightnessFuture.addListener(
                        new BrightnessReadWriter$6(
                                "ReadScreenBrightness.Listener",
                                brightnessFuture,
                                brightnessCallback),
                        writer.uiExecutor);
                break;
            }

            // The adjustment is read only in this mode, and BrightnessReadWriter$8 stores it.
            case Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC: {
                ListenableFuture adjustmentFuture =
                        writer.userExecutor.submit(new BrightnessReadWriter$7(writer));
                adjustmentFuture.addListener(
                        new BrightnessReadWriter$8(
                                "ReadScreenBrightnessAdjustment.Listener",
                                adjustmentFuture,
                                brightnessAdjustmentCallback),
                        writer.uiExecutor);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {}
}
