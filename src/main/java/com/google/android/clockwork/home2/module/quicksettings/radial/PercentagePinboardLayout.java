/*
 * Measures each child from its layout params, replacing width or height with a fraction of the
 * display width when a percentage is set. It then places each child that is not GONE so its center
 * sits at a fraction of this layout's own width and height. The display width is read once at
 * construction, so both percentage dimensions scale from it, not from the screen height. onMeasure
 * calls measureChildren, which reaches the overridden measureChild for each child, before the View
 * default sizing sets this layout's own size.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A layout that pins each child with its center at a position given as a fraction of this
 * layout's size. Child sizes may be given as a fraction of the screen width.
 */
public class PercentagePinboardLayout extends ViewGroup {
    /**
     * Display width in pixels, fixed at construction; being final, it is not refreshed later, for
     * example on rotation.
     */
    public final int mScreenSize;
    
    public PercentagePinboardLayout(Context context) {
        this(context, null, 0, 0);
    }
    
    public PercentagePinboardLayout(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0, 0);
    }
    
    public PercentagePinboardLayout(Context context, AttributeSet attributeset, int defStyleAttr) {
        this(context, attributeset, defStyleAttr, 0);
    }
    
    public PercentagePinboardLayout(Context context, AttributeSet attributeset, int defStyleAttr, int defStyleRes) {
        super(context, attributeset, defStyleAttr, defStyleRes);
        DisplayMetrics vDisplayMetrics = new DisplayMetrics();
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager vWindowManager = (WindowManager) context.getSystemService("window");
        vWindowManager.getDefaultDisplay().getMetrics(vDisplayMetrics);
        mScreenSize = vDisplayMetrics.widthPixels;
    }
    
    /**
     * Returns the percentage size when perc is non-zero, otherwise child_dim unchanged, which may
     * be a pixel size, MATCH_PARENT or WRAP_CONTENT. Example: mScreenSize 320 and perc 0.25 give
     * round(80.0) = 80.
     */
    private int resolveDimension(int child_dim, float perc) {
        if (perc != 0.0F) {
            child_dim = Math.round((float) mScreenSize * perc);
        }
        return child_dim;
    }
    
    /**
     * The casts in measureChild and onLayout depend on this check, with params from other layouts
     * converted through the generateLayoutParams overloads.
     */
    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutparams) {
        return layoutparams instanceof PercentagePinboardLayout$LayoutParams;
    }
    
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PercentagePinboardLayout$LayoutParams();
    }
    
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeset) {
        return new PercentagePinboardLayout$LayoutParams(getContext(), attributeset);
    }
    
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutparams) {
        return new PercentagePinboardLayout$LayoutParams(layoutparams);
    }
    
    protected void measureChild(View child, int parent_width_dim_spec, int parent_height_dim_spec) {
        PercentagePinboardLayout$LayoutParams vLayoutParams = (PercentagePinboardLayout$LayoutParams) child.getLayoutParams();
        // A non-negative resolved size becomes an EXACTLY spec of that many pixels whatever the
        // parent spec, with padding subtracted only for MATCH_PARENT and WRAP_CONTENT; a
        // percentage height is still a share of the screen width.
        child.measure(getChildMeasureSpec(parent_width_dim_spec, getPaddingLeft() + getPaddingRight(), resolveDimension(vLayoutParams.width, vLayoutParams.widthPerc)), getChildMeasureSpec(parent_height_dim_spec, getPaddingTop() + getPaddingBottom(), resolveDimension(vLayoutParams.height, vLayoutParams.heightPerc)));
    }
    
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int vs = getChildCount();
        for (int i = 0; i < vs; i++) {
            View v = getChildAt(i);
            // Gone children are neither placed nor given bounds.
            if (v.getVisibility() != View.GONE) {
                PercentagePinboardLayout$LayoutParams vLayoutParams = (PercentagePinboardLayout$LayoutParams) v.getLayoutParams();
                // Positions are relative to this view and ignore padding, so children may overflow
                // its bounds. Example: width 300, centerX 0.5, measured width 80 give left =
                // round(150 - 40) = 110.
                int left = Math.round((float) getWidth() * vLayoutParams.centerX - (float) v.getMeasuredWidth() / 2.0F);
                int top = Math.round((float) getHeight() * vLayoutParams.centerY - (float) v.getMeasuredHeight() / 2.0F);
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
            }
        }
    }
    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so their measured sizes are ready for onLayout; this
        // layout's own size from super does not depend on them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
