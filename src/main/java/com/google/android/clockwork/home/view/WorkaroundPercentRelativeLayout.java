/*
 * Extends PercentRelativeLayout so that every layout pass follows a measure pass. onMeasure sets a
 * flag. If onLayout finds the flag unset, it first measures itself with exact specs built from the
 * final bounds, then hands off to the superclass. The flag is cleared only after the superclass
 * layout runs, so the next layout without a new measure will remeasure again.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.percentlayout.widget.PercentRelativeLayout;

public class WorkaroundPercentRelativeLayout extends PercentRelativeLayout {
    private boolean measuredSinceLayout = false;

    public WorkaroundPercentRelativeLayout(Context context) {
        super(context);
    }

    public WorkaroundPercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkaroundPercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredSinceLayout = true;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Measure with the final bounds when no measure pass preceded this layout.
        if (!measuredSinceLayout) {
            // For example, bounds from 0,0 to 320,240 give EXACTLY specs of 320 wide and 240 high.
            onMeasure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        super.onLayout(changed, left, top, right, bottom);
        measuredSinceLayout = false;
    }

}
