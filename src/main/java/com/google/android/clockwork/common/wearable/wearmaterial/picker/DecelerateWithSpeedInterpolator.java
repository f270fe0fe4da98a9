/*
 * Decelerating interpolator whose easing factor is half the given initial speed. It records the
 * last input fraction it was asked to map.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.view.animation.DecelerateInterpolator;

final class DecelerateWithSpeedInterpolator extends DecelerateInterpolator {

    public final float initialSpeed;

    public float lastInput = 0.0f;

    public DecelerateWithSpeedInterpolator(float initialSpeed) {
        // DecelerateInterpolator factor; e.g. speed 4 gives factor 2, so the output is 1 - (1 -
        // t)^4.
        super(initialSpeed / 2);
        this.initialSpeed = initialSpeed;
    }

    public final float getInterpolation(float input) {
        lastInput = input;
        return super.getInterpolation(input);
    }
}
