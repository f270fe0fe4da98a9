/*
 * Holds a single public, mutable interpolator used for scaling.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.view.animation.Interpolator;

public final class SkewMovedItemViewListener {

    public Interpolator scalingInterpolator;
}
