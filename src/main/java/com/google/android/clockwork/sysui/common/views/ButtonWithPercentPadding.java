/*
 * Button that sets its left and right padding as a share of the width it is offered on each
 * measure: 15% on round screens and 5% otherwise. Top and bottom padding are left as they are.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class ButtonWithPercentPadding extends Button {
    public ButtonWithPercentPadding(Context context) {
        super(context);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever its mode; e.g. 300 px offered on a round screen gives 45
        // px on each side.
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        float padding = 0.05f;
        if (getResources().getConfiguration().isScreenRound()) {
            padding = 0.15f;
        }
        float f = (float) w;
        setPadding((int) (padding * f), getPaddingTop(), (int) (padding * f), getPaddingBottom());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ButtonWithPercentPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonWithPercentPadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ButtonWithPercentPadding(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
