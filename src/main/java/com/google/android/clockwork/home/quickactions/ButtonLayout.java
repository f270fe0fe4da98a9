/*
 * Arranges the children that are not GONE in rows of three, filled from the bottom of the view
 * upward, with any one or two leftover children in a top row. onMeasure collects those children
 * and records the largest child width and height and the column gap. onLayout reuses those values,
 * so it places children correctly only after a measure pass. Each child is centered in a cell of
 * the largest child size. The space under the bottom row is one of two screen-height fractions,
 * chosen by whether the child count divides by three.
 */
package com.google.android.clockwork.home.quickactions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ButtonLayout extends ViewGroup {

    /**
     * Space under the bottom row when the child count is a multiple of three, zero included; a
     * fraction of the screen height.
     */
    private final int bottomPaddingFullRows;

    /**
     * Space under the bottom row when a partial row of one or two children remains.
     */
    private final int bottomPaddingPartialRow;

    private final int verticalSpacing;

    /** Children that are not GONE, in layout order. */
    private final List visibleChildren;

    private final Rect containerRect;

    private final Rect childRect;

    private int maxChildHeight;

    private int maxChildWidth;

    /**
     * Gap between adjacent columns, derived in onMeasure and used only for a two-child row.
     */
    private int horizontalSpacing;

    public ButtonLayout(Context context) {
        this(context, null);
    }

    public ButtonLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ButtonLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.containerRect = new Rect();
        this.childRect = new Rect();
        this.visibleChildren = new ArrayList();
        Resources resources = context.getResources();
        this.verticalSpacing = resources.getDimensionPixelSize(2131166084);
        // The context must be an Activity, since its window manager supplies the screen height for
        // both bottom paddings.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        this.bottomPaddingFullRows = Math.round(resources.getFraction(2131361850, screenHeight, 1));
        this.bottomPaddingPartialRow = Math.round(resources.getFraction(2131361849, screenHeight, 1));
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int width = getWidth();
        // Same padding choice as onMeasure, so the rows end where the measured height left room
        // for them.
        int rowBottom = getHeight() - (this.visibleChildren.size() % 3 == 0 ? this.bottomPaddingFullRows : this.bottomPaddingPartialRow);
        int fullRows = this.visibleChildren.size() / 3;
        int remainder = this.visibleChildren.size() % 3;
        // Rows are laid out from the bottom up: center, then left and right.
        for (int row = 0; row < fullRows; row++) {
            List list = this.visibleChildren;
            int firstIndex = row * 3;
            // Within each triple, list entry 0 is the center cell and entries 1 and 2 are the left
            // and right cells.
            View centerView = (View) list.get(firstIndex);
            View leftView = (View) this.visibleChildren.get(firstIndex + 1);
            View rightView = (View) this.visibleChildren.get(firstIndex + 2);
            this.containerRect.bottom = rowBottom;
            this.containerRect.top = rowBottom - this.maxChildHeight;
            Rect rect = this.containerRect;
            rect.left = paddingLeft;
            rect.right = paddingLeft + this.maxChildWidth;
            Rect rect2 = this.childRect;
            // Gravity 17 is CENTER: a box of the largest child size goes in the middle of the
            // cell, and each child is laid out at that box, not at its own measured size.
            Gravity.apply(17, this.maxChildWidth, this.maxChildHeight, rect, rect2);
            leftView.layout(rect2.left, rect2.top, rect2.right, rect2.bottom);
            this.containerRect.left = width - this.maxChildWidth;
            Rect rect3 = this.containerRect;
            rect3.right = width;
            Rect rect4 = this.childRect;
            Gravity.apply(17, this.maxChildWidth, this.maxChildHeight, rect3, rect4);
            rightView.layout(rect4.left, rect4.top, rect4.right, rect4.bottom);
            // The center cell spans the whole padded width, so its child lands midway between the
            // left and right columns.
            this.containerRect.left = paddingLeft;
            Rect rect5 = this.containerRect;
            rect5.right = width;
            Rect rect6 = this.childRect;
            Gravity.apply(17, this.maxChildWidth, this.maxChildHeight, rect5, rect6);
            centerView.layout(rect6.left, rect6.top, rect6.right, rect6.bottom);
            // Move up one row; with 7 children, two full rows fill the bottom and the seventh
            // child sits centered above them.
            rowBottom -= this.maxChildHeight + this.verticalSpacing;
        }
        if (remainder == 1) {
            View singleView = (View) this.visibleChildren.get(fullRows * 3);
            this.containerRect.bottom = rowBottom;
            this.containerRect.top = rowBottom - this.maxChildHeight;
            Rect rect7 = this.containerRect;
            rect7.left = paddingLeft;
            rect7.right = width;
            Rect rect8 = this.childRect;
            Gravity.apply(17, this.maxChildWidth, this.maxChildHeight, rect7, rect8);
            singleView.layout(rect8.left, rect8.top, rect8.right, rect8.bottom);
        } else if (remainder == 2) {
            List list2 = this.visibleChildren;
            int firstIndex = fullRows * 3;
            View firstView = (View) list2.get(firstIndex);
            View secondView = (View) this.visibleChildren.get(firstIndex + 1);
            // Both center and halfSpacing use integer division before the float conversion.
            // Example: width 300, no padding, largest width 80 give spacing 30, center 150 and
            // half 15, so the cells are 55 to 135 and 165 to 245, 30 apart.
            float center = (float) ((width - paddingLeft) / 2);
            float halfSpacing = (float) (this.horizontalSpacing / 2);
            this.containerRect.bottom = rowBottom;
            this.containerRect.top = rowBottom - this.maxChildHeight;
            Rect rect9 = this.containerRect;
            rect9.left = Math.round((center - ((float) this.maxChildWidth)) - halfSpacing);
            Rect rect10 = this.containerRect;
            rect10.right = rect10.left + this.maxChildWidth;
            Rect rect11 = this.childRect;
            Gravity.apply(17, this.maxChildWidth, this.maxChildHeight, rect10, rect11);
            firstView.layout(rect11.left, rect11.top, rect11.right, rect11.bottom);
            this.containerRect.right = Math.round(center + ((float) this.maxChildWidth) + halfSpacing);
            Rect rect12 = this.containerRect;
            rect12.left = rect12.right - this.maxChildWidth;
            Rect rect13 = this.childRect;
            Gravity.apply(17, this.maxChildWidth, this.maxChildHeight, rect12, rect13);
            secondView.layout(rect13.left, rect13.top, rect13.right, rect13.bottom);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // Rebuilt on every measure pass, so children hidden or shown since the last pass are taken
        // into account.
        this.visibleChildren.clear();
        this.maxChildWidth = 0;
        this.maxChildHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                this.visibleChildren.add(childAt);
                // Each child gets the parent's own measure specs, not specs narrowed to a
                // three-column cell.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                this.maxChildWidth = Math.max(this.maxChildWidth, childAt.getMeasuredWidth());
                this.maxChildHeight = Math.max(this.maxChildHeight, childAt.getMeasuredHeight());
            }
        }
        int size = this.visibleChildren.size();
        // Rounds up: 4 children give (4 + 2) / 3 = 2 rows.
        int rows = (size + 2) / 3;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The width left after three largest-width columns is split into two gaps; width 300 and
        // largest 80 give 30.
        this.horizontalSpacing = (width - (this.maxChildWidth * 3)) / 2;
        // Width is the spec size in every mode; height is the rows of the tallest child, the
        // spacing between rows and the chosen bottom padding.
        setMeasuredDimension(width, (this.maxChildHeight * rows) + ((rows - 1) * this.verticalSpacing) + (size % 3 == 0 ? this.bottomPaddingFullRows : this.bottomPaddingPartialRow));
    }
}
