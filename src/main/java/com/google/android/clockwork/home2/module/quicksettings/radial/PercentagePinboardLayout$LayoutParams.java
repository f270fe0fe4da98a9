/*
 * Layout parameters for PercentagePinboardLayout: where a child's center sits, as fractions of the
 * parent's size, plus optional width and height fractions read from XML attributes.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.wearable.app.R;

public final class PercentagePinboardLayout$LayoutParams extends ViewGroup.LayoutParams {
    public float centerX;
    public float centerY;
    public float heightPerc;
    public float widthPerc;
    
    public PercentagePinboardLayout$LayoutParams() {
        // -2 is WRAP_CONTENT for both sides. All four fraction fields stay 0, so no percentage
        // size applies and the child's center lands at the parent's top-left corner, not its
        // middle.
        super(-2, -2);
    }
    
    public PercentagePinboardLayout$LayoutParams(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        TypedArray vTypedArray = context.obtainStyledAttributes(attributeset, R.styleable.PercentagePinboardLayout);
        // With base and pbase both 1, getFraction returns the plain fraction, so "25%" and "25%p"
        // both give 0.25. A missing size attribute yields 0, which the layout treats as "no
        // percentage size".
        widthPerc = vTypedArray.getFraction(R.styleable.PercentagePinboardLayout_layout_widthPerc, 1, 1, 0.0F);
        heightPerc = vTypedArray.getFraction(R.styleable.PercentagePinboardLayout_layout_heightPerc, 1, 1, 0.0F);
        // A missing center attribute defaults to 0.5, the middle of the parent.
        centerX = vTypedArray.getFraction(R.styleable.PercentagePinboardLayout_layout_centerX, 1, 1, 0.5F);
        centerY = vTypedArray.getFraction(R.styleable.PercentagePinboardLayout_layout_centerY, 1, 1, 0.5F);
        // The TypedArray is recycled only after all four reads, since it must not be used
        // afterwards.
        vTypedArray.recycle();
    }
    
    public PercentagePinboardLayout$LayoutParams(ViewGroup.LayoutParams layoutparams) {
        // Only width and height are copied from the given params; the fraction fields stay 0,
        // including both centers.
        super(layoutparams);
    }
}
