package com.google.android.clockwork.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.percentlayout.widget.PercentFrameLayout;

/**
 * Makes sure a measure pass precedes every layout pass. If onLayout is called without an
 * onMeasure since the last layout, the layout is first measured exactly at the size it is laid
 * out at, and only then is PercentFrameLayout.onLayout called.
 */
public class WorkaroundPercentFrameLayout extends PercentFrameLayout {
    /**
     * True from a measure pass until the next layout pass.
     */
    private boolean measured;

    public WorkaroundPercentFrameLayout(Context context) {
        super(context);
    }

    public WorkaroundPercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkaroundPercentFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!measured) {
            // Measures exactly at the laid-out size. Bounds 0, 0, 320, 290 give EXACTLY 320 by
            // 290.
            onMeasure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        super.onLayout(changed, left, top, right, bottom);
        // Cleared so the next layout without a fresh measure measures again.
        measured = false;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measured = true;
    }

}
