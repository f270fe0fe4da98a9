/*
 * Converts percentages of the window's visible display frame, captured once at construction, into
 * pixel sizes and view paddings.
 */
package com.google.android.clockwork.home.view;

import android.graphics.Rect;
import android.view.View;

public final class ScreenPercentageCalculator {
    private final Rect screen = new Rect();

    public ScreenPercentageCalculator(View v) {
        v.getWindowVisibleDisplayFrame(screen);
    }

    public int getPercentageOfScreenHeight(float fraction) {
        // The argument is a percent, not a fraction: 25 on a 400-pixel-high frame gives round(0.25
        // × 400) = 100.
        return Math.round(fraction / 100f * screen.height());
    }

    public int getPercentageOfScreenWidth(float fraction) {
        return Math.round(fraction / 100f * screen.width());
    }

    public void setPadding(
            View v, float leftPercentage, float topPercentage,
            float rightPercentage, float bottomPercentage) {
        // Only positive percentages replace a side; zero or negative keeps that side's current
        // padding.
        v.setPadding(
                leftPercentage > 0f ? getPercentageOfScreenWidth(leftPercentage) : v.getPaddingLeft(),
                topPercentage > 0f ? getPercentageOfScreenHeight(topPercentage) : v.getPaddingTop(),
                rightPercentage > 0f ? getPercentageOfScreenWidth(rightPercentage) : v.getPaddingRight(),
                bottomPercentage > 0f ? getPercentageOfScreenHeight(bottomPercentage) : v.getPaddingBottom());
    }
}
