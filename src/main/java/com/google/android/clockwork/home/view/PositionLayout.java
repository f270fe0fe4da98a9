/*
 * Places each child at the float x/y held in its PositionLayout$LayoutParams, rounded to whole
 * pixels, at the size it measured, and setChildPosition can move a child later without a new
 * layout pass. Measuring measures every child against the parent's specs minus its margins, then
 * sizes the layout itself by the default View rules. After the children are drawn, a decoration,
 * which must be a RingDecoration, can paint a touch point and an inset outline. Touch interception
 * can be handed to an OnInterceptTouchListener.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.RingDecoration;
import unnamed.LayoutDecoration;

/**
 * <p>An implementation of a ViewGroup that allows children to be positioned with float precision.
 * </p>
 *
 * <p>Each child is laid out at its measured size, with its top left corner at the position held in
 * its layout params.
 * </p>
 */
public class PositionLayout extends ViewGroup {
    /**
     * Must be a RingDecoration, because dispatchDraw casts it to that type.
     */
    public LayoutDecoration decoration;
    /**
     * When set, it decides interception in place of the ViewGroup default.
     */
    public OnInterceptTouchListener onInterceptTouchListener;

    public PositionLayout(Context context) {
        this(context, null);
    }

    public PositionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PositionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final boolean checkLayoutParams(LayoutParams p) {
        // Only this layout's own params type passes; other params are converted through
        // generateLayoutParams(ViewGroup.LayoutParams).
        return p instanceof PositionLayout$LayoutParams;
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (decoration != null) {
            RingDecoration ring = (RingDecoration) decoration;
            // The touch point is a circle of touchDiameter centered on touchPoint.
            if (ring.drawTouchPoint) {
                canvas.drawCircle(ring.touchPoint.x, ring.touchPoint.y, ring.touchDiameter / 2.0f,
                        ring.touchPaint);
            }
            // Outline inset by 3px, round or rectangular.
            if (Color.alpha(ring.outlinePaint.getColor()) > 0) {
                // The outline is drawn only when its color has nonzero alpha; on round screens its
                // radius uses the width alone, so a 320-wide view gets radius 157 centered at
                // (160, height / 2).
                if (ring.isRound) {
                    canvas.drawCircle(ring.view.getWidth() / 2.0f, ring.view.getHeight() / 2.0f,
                            ring.view.getWidth() / 2.0f - 3.0f, ring.outlinePaint);
                } else {
                    canvas.drawRect(3.0f, 3.0f, ring.view.getWidth() - 3.0f,
                            ring.view.getHeight() - 3.0f, ring.outlinePaint);
                }
            }
        }
    }

    @Override
    protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content.
        return new PositionLayout$LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Constructs new layout params based on XML attributes assigned to a child inside a layout that
    // uses PositionLayout as the parent view
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PositionLayout$LayoutParams(this.getContext(), attrs);
    }

    // Convert any other type of layout params into an instance of the PositionLayout$LayoutParams.
    @Override
    protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new PositionLayout$LayoutParams(p);
    }

    @Override
    protected final void measureChild(View child, int parentWidthMeasureSpec,
                                      int parentHeightMeasureSpec) {
        PositionLayout$LayoutParams params = (PositionLayout$LayoutParams) child.getLayoutParams();
        // Margins shrink the space offered to the child, but onLayout does not apply them, placing
        // the child at x/y alone.
        child.measure(
                getChildMeasureSpec(
                        parentWidthMeasureSpec, params.leftMargin + params.rightMargin, params.width),
                getChildMeasureSpec(
                        parentHeightMeasureSpec, params.topMargin + params.bottomMargin, params.height));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return onInterceptTouchListener != null
                ? onInterceptTouchListener.onInterceptTouch(this, ev)
                : super.onInterceptTouchEvent(ev);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            PositionLayout$LayoutParams lp = (PositionLayout$LayoutParams) child.getLayoutParams();
            // Gone children keep their old frame; Math.round maps 10.5 to 11 and -10.5 to -10.
            if (child.getVisibility() != GONE) {
                int left = Math.round(lp.x);
                int top = Math.round(lp.y);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, then super.onMeasure sets this view's size from the specs
        // and its minimum size alone, so the children's sizes do not change it.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Throws unless the child belongs to this layout. The params are updated so later layouts keep
     * the new spot, and the child is offset directly so it moves at once; for example, moving a
     * child at left 10 to 25.4 offsets it by 15.
     */
    public final void setChildPosition(View child, float left, float top) {
        if (child.getParent() != this) {
            throw new RuntimeException("View is not a child of this parent.");
        }

        PositionLayout$LayoutParams params = (PositionLayout$LayoutParams) child.getLayoutParams();
        params.x = left;
        params.y = top;
        child.offsetLeftAndRight(Math.round(left) - child.getLeft());
        child.offsetTopAndBottom(Math.round(top) - child.getTop());
        // Redraws this layout so the child appears in its new place.
        invalidate();
    }
}
