package com.google.android.clockwork.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Layout params of a {@link PositionLayout} child: margins plus the child's x and y position. */
public class PositionLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
    public float x;
    public float y;

    public PositionLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public PositionLayout$LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionLayout$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
