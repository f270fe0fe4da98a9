/*
 * Shared TimeInterpolator constants, so animations reuse one instance of each curve instead of
 * building their own.
 */
package com.google.android.clockwork.home.anim;

import android.animation.TimeInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Common easing functions.
 *
 */

public final class Easing {
    public static final TimeInterpolator OUT_QUADRATIC = new DecelerateInterpolator();

    /**
     * DecelerateInterpolator computes 1-(1-t)^(2*factor), so 1.5 gives a cubic curve; at t=0.5 it
     * returns 0.875, against 0.75 for OUT_QUADRATIC.
     */
    public static final TimeInterpolator OUT_CUBIC = new DecelerateInterpolator(1.5f);

    /**
     * Computes t^3, so at t=0.5 it returns 0.125.
     */
    public static final TimeInterpolator IN_CUBIC = new AccelerateInterpolator(1.5f);

    private static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();
}
