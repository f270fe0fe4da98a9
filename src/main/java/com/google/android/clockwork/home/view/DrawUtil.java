package com.google.android.clockwork.home.view;

import android.graphics.Paint;
import android.view.View;

/**
 * Drawing utilities for views.
 */
public final class DrawUtil {
    /**
     * Plain Paint passed as the layer paint, so the layer adds no alpha or filter of its own.
     */
    private static final Paint DEFAULT_PAINT = new Paint();
    private static final Paint BOUNDS_PAINT = new Paint();

    static {
        BOUNDS_PAINT.setStyle(Paint.Style.FILL);
    }

    /*
     * Sets the alpha of the given view, using HW acceleration if the alpha is not fully opaque and
     * if the view's dimensions are under 2048x2048.
     *
     * @return {@code true} if the view is hardware accelerated.
     */
    public static boolean setAcceleratedAlpha(View target, float alpha) {
        // The alpha is accelerated using the view's layer if the alpha is not fully opaque and the
        // view fits into a 2048x2048 texture.
        int layerType = (alpha != 1
                && target.getWidth() < 2048
                && target.getHeight() < 2048)
                ? View.LAYER_TYPE_HARDWARE
                : View.LAYER_TYPE_NONE;
        // An opaque or too-large view gets LAYER_TYPE_NONE, which drops any layer set by an
        // earlier call. Alpha 0.5 gives a hardware layer at 300x300 but none at width 2048,
        // because the bound is strict.
        target.setLayerType(layerType, DEFAULT_PAINT);
        target.setAlpha(alpha);

        return layerType == View.LAYER_TYPE_HARDWARE;
    }
}
