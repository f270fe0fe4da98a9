/*
 * Future listener that receives the brightness level list, sorts it ascending and stores it on the
 * controller as an int array. An empty list is first replaced by two fallback levels. Failures are
 * ignored, leaving the controller's levels unchanged.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

final class BrightnessReadWriter$12 extends AbstractCwFutureListener {

    private final BrightnessReadWriter$BrightnessLevelsCallback callback;

    BrightnessReadWriter$12(
            String name, Future future, BrightnessReadWriter$BrightnessLevelsCallback callback) {
        super(name, future);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        List<Integer> brightnessLevels = (List<Integer>) result;
        ScreenBrightnessController controller = callback.controller;
        if (brightnessLevels.isEmpty()) {
            Log.w("ScreenBrightness", "Can't read screen brightness levels. Falling back to simple set.");
            // Adds to the received list in place, so that list must be modifiable.
            brightnessLevels.add(150);
            brightnessLevels.add(254);
        }

        // Example: levels [200, 30, 120] become [30, 120, 200].
        Collections.sort(brightnessLevels);
        // Unbox the sorted levels into a primitive array.
        int[] levels = Ints.toArray(brightnessLevels);
        controller.brightnessLevels = levels;
    }

    @Override
    public final void onFailure(Throwable throwable) {}
}
