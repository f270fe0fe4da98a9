/*
 * Hosts a FrameLayout whose measuring, window attachment and layout-param changes are passed to an
 * AbsolutePercentViewHelper built over this same view. onMeasure runs the parent's specs through
 * the helper and measures with the pair it returns.
 */
package com.google.android.wearable.libraries.absolutepercentlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;


/**
 * A {@link FrameLayout} that lets a {@link AbsolutePercentViewHelper} adjust its measure specs.
 */
public class AbsolutePercentFrameLayout extends FrameLayout {

    private final AbsolutePercentViewHelper percentHelper;

    public AbsolutePercentFrameLayout(Context context) {
        this(context, null);
    }

    public AbsolutePercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        percentHelper = new AbsolutePercentViewHelper(this, context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        percentHelper.onAttachedToWindow();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper returns a two-element array: index 0 is the width spec and index 1 the height
        // spec, both handed to FrameLayout.
        int[] myArr = percentHelper.createMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(myArr[0], myArr[1]);
    }

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The helper is told only after the superclass has stored the new params.
        percentHelper.onSetLayoutParams();
    }
}
