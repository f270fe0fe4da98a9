/*
 * Listener that unboxes the Float produced by BrightnessReadWriter$7 and stores it on the
 * controller held by the callback as the auto-brightness adjustment. A failed read leaves the
 * controller's adjustment as it was.
 */
package com.google.android.clockwork.home.screenbrightness;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;

import java.util.concurrent.Future;

final class BrightnessReadWriter$8 extends AbstractCwFutureListener {

    private final BrightnessReadWriter$AutoBrightnessAdjustmentCallback callback;

    BrightnessReadWriter$8(
            String name, Future future, BrightnessReadWriter$AutoBrightnessAdjustmentCallback callback) {
        super(name, future);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        float brightnessAdjustment = (Float) result;
        ScreenBrightnessController controller = callback.controller;
        controller.autoBrightnessAdjustment = brightnessAdjustment;
    }

    @Override
    public final void onFailure(Throwable throwable) {}
}
