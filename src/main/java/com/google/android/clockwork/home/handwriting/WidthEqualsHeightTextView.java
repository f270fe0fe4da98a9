/*
 * A TextView that measures its width under the height's constraint, so both sides get the same
 * limit; the four constructors only forward to TextView.
 */
package com.google.android.clockwork.home.handwriting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WidthEqualsHeightTextView extends TextView {
    public WidthEqualsHeightTextView(Context context) {
        super(context);
    }

    public WidthEqualsHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthEqualsHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidthEqualsHeightTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is used for both dimensions so the width matches the height.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
