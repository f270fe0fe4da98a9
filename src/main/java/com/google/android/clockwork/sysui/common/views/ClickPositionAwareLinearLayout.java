/*
 * Records where the layout was last pressed, in its own coordinates. Hotspot changes store the
 * touch point, while releasing the press and any size change reset the stored point to the view's
 * centre.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.wear.ambient.MultiTargetHolder;

public class ClickPositionAwareLinearLayout extends LinearLayout {
    public int lastPressX;
    public int lastPressY;
    public MultiTargetHolder ambientController;

    @Override
    public final void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // After a release the stored point falls back to the centre, so a later reading without a
        // new hotspot gives the centre.
        if (!pressed) {
            this.storeCenterPosition(getWidth(), getHeight());
        }
    }

    public ClickPositionAwareLinearLayout(Context context) {
        super(context);
    }

    public ClickPositionAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickPositionAwareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClickPositionAwareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Integer halves: a 101×50 view stores (50, 25).
     */
    private final void storeCenterPosition(int width, int height) {
        lastPressX = width / 2;
        lastPressY = height / 2;
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        storeCenterPosition(w, h);
    }

    @Override
    public final void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Hotspot floats are truncated toward zero.
        lastPressX = (int) x;
        lastPressY = (int) y;
    }
}
