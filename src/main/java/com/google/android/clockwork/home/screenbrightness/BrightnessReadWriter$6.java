/*
 * Listener that casts a freshly read manual brightness from its boxed Integer and stores it on the
 * controller held by the callback. A failed read is ignored, so the controller keeps its earlier
 * value.
 */
package com.google.android.clockwork.home.screenbrightness;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;

import java.util.concurrent.Future;

final class BrightnessReadWriter$6 extends AbstractCwFutureListener {

    private final BrightnessReadWriter$ScreenBrightnessCallback callback;

    BrightnessReadWriter$6(String name, Future future, BrightnessReadWriter$ScreenBrightnessCallback
            callback) {
        super(name, future);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        int screenBrightness = (Integer) result;
        ScreenBrightnessController controller = callback.controller;
        controller.screenBrightness = screenBrightness;
    }

    @Override
    public final void onFailure(Throwable throwable) {}
}
