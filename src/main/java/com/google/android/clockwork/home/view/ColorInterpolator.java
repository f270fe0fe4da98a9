package com.google.android.clockwork.home.view;

import android.graphics.Color;

/** Blends two ARGB colors channel by channel. */
public final class ColorInterpolator {

    private ColorInterpolator() {}

    /** Returns {@code from} at fraction 0 and {@code to} at fraction 1, each channel linear between. */
    public static int interpolateColor(float fraction, int from, int to) {
        return Color.argb(
                interpolate(fraction, Color.alpha(from), Color.alpha(to)),
                interpolate(fraction, Color.red(from), Color.red(to)),
                interpolate(fraction, Color.green(from), Color.green(to)),
                interpolate(fraction, Color.blue(from), Color.blue(to)));
    }

    private static int interpolate(float fraction, int from, int to) {
        return Math.round(from + (to - from) * fraction);
    }
}
