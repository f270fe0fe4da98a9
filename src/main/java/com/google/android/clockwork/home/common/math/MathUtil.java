/*
 * Small float and int helpers for distance, linear interpolation, its inverse, clamped remapping
 * and rounding.
 */
package com.google.android.clockwork.home.common.math;

public final class MathUtil {
    private static final float ROOT2 = (float) Math.sqrt(2.0d);

    public static float distance(float startX, float startY, float endX, float endY) {
        float deltaX = endX - startX;
        float deltaY = endY - startY;
        return (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
    }

    public static float lerpInv(float min, float max, float t) {
        // Equal bounds return 0 rather than dividing by zero.
        if (min == max) {
            return 0.0f;
        }
        return (t - min) / (max - min);
    }

    public static float lerpInvSat(float min, float max, float t) {
        return clamp(lerpInv(min, max, t), 0.0f, 1.0f);
    }

    /**
     * Maps t in 0..a to an int in 0..100, clamped and truncated; a=200, t=50 gives 25.
     */
    public static int remap$514KIIA994KKI___0(int a, int t) {
        return lerp(0, 100, lerpInvSat(0.0f, a, t));
    }

    /**
     * Maps t from aMin..aMax onto 0..bMax, clamped at both ends.
     */
    public static float remap$5134CHI68OKKC___0(float bMax, float aMin, float aMax, float t) {
        return lerpInvSat(aMin, aMax, t) * (bMax + 0.0f) + 0.0f;
    }

    public static float floatDivision(int dividend, int divisor) {
        // Casting first avoids integer division, so 7 and 2 give 3.5.
        return (float) dividend / divisor;
    }

    public static int roundToEven(int d) {
        // Integer division truncates toward zero, so 7 gives 6 and -7 gives -6.
        return (d / 2) + (d / 2);
    }

    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static float lerp(float min, float max, float factor) {
        return ((max - min) * factor) + min;
    }

    public static int lerp(int min, int max, float factor) {
        // The scaled span is truncated toward zero before min is added.
        return (int) ((max - min) * factor) + min;
    }
}
