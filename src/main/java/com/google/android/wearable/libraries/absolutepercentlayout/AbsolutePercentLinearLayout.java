/*
 * The LinearLayout counterpart of the frame version: the helper is created in the constructor from
 * the same attributes and is then called on attach, on measure and after layout params change. The
 * linear arrangement of children is left to LinearLayout, measured with the specs the helper
 * produces.
 */
package com.google.android.wearable.libraries.absolutepercentlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;


/**
 * A {@link LinearLayout} that lets a {@link AbsolutePercentViewHelper} adjust its measure specs.
 */
public class AbsolutePercentLinearLayout extends LinearLayout {
    private final AbsolutePercentViewHelper percentHelper;

    public AbsolutePercentLinearLayout(Context context) {
        this(context, null);
    }

    public AbsolutePercentLinearLayout(Context context, AttributeSet attrs) {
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
        // Index 0 of the returned array is the width spec and index 1 the height spec; the
        // incoming specs are never used directly.
        int[] refinedSpecs = percentHelper.createMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(refinedSpecs[0], refinedSpecs[1]);
    }

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        percentHelper.onSetLayoutParams();
    }
}
