package com.google.android.clockwork.home2.module.quicksettings;

import android.view.View;

import com.google.android.clockwork.home.view.PositionLayout;
import com.google.android.clockwork.home.view.PositionLayout$LayoutParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the position of the shade (0 open, 1 retracted, 2 absolute) and applies it to the view.
 */
public final class ShadePositionController implements View.OnLayoutChangeListener {

    public final List mListeners;
    public final View mView;

    /**
     * 0 means open (top edge 0), 1 means retracted (top edge -height), and ABSOLUTE_POSITION uses
     * mAbsolutePositionValue.
     */
    public int mPosition = 1;

    /** Top edge of the view, relative to its parent, while at the absolute position. */
    public float mAbsolutePositionValue;

    ShadePositionController(View view) {
        mListeners = new ArrayList();
        mView = view;
    }

    /**
     * Stores, applies, then notifies every listener in the order they were added, even when the
     * position is unchanged. The value matters only for ABSOLUTE_POSITION.
     */
    public void setPosition(int absolutePosition, float absolutePositionValue) {
        mPosition = absolutePosition;
        mAbsolutePositionValue = absolutePositionValue;
        applyPosition();

        // Notify listeners.
        int numListeners = mListeners.size();
        for (int i = 0; i < numListeners; ++i) {
            ShadePositionListener listener = (ShadePositionListener) mListeners.get(i);
            switch (mPosition) {
                case 0:
                    listener.onShadeFullyOpen();
                    break;
                case 1:
                    listener.onShadeFullyRetracted();
                    break;
                case ABSOLUTE_POSITION:
                    listener.onShadePartiallyOpen(getShadeOpenProgress());
                    break;
                default:
                    break;
            }
        }
    }

    public void addShadePositionListener(ShadePositionListener listener) {
        mListeners.add(listener);
    }

    public float getAbsolutePosition(int position) {
        float absolutePosition;
        switch (position) {
            case 0:
                absolutePosition = 0;
                break;
            case 1:
                absolutePosition = -mView.getHeight();
                break;
            case ABSOLUTE_POSITION:
                absolutePosition = mAbsolutePositionValue;
                break;
            default:
                throw new RuntimeException("Illegal position: " + mPosition);
        }

        return absolutePosition;
    }

    public float getTopEdge() {
        return getAbsolutePosition(mPosition);
    }

    public float getBottomEdge() {
        return getTopEdge() + mView.getHeight();
    }

    public float getShadeOpenProgress() {
        // For example, with a height of 400 and a top edge of -100, progress is 1 - 0.25 = 0.75. A
        // zero height gives NaN or infinity.
        return 1f - getTopEdge() / -mView.getHeight();
    }

    /** Sets the position of the view based upon the current position. */
    private void applyPosition() {
        // With no parent nothing moves. onLayoutChange reapplies the stored position later.
        PositionLayout layout = (PositionLayout)mView.getParent();
        if (layout == null) {
            return;
        }

        float y = getTopEdge();

        // Named positions go through layout params so relayouts keep them. Absolute positions only
        // translate the view via setY, and that translation is cleared on the next named position.
        if (mPosition != ABSOLUTE_POSITION) {
            // Clear any translation left from dragging before placing the view in the layout.
            mView.setTranslationY(0f);
            if (mView.getParent() != layout) {
                throw new RuntimeException("View is not a child of this parent.");
            }
            PositionLayout$LayoutParams layoutParams =
                    (PositionLayout$LayoutParams) mView.getLayoutParams();
            layoutParams.x = 0f;
            layoutParams.y = y;
            mView.offsetLeftAndRight(Math.round(0f) - mView.getLeft());
            // Offsets move the view now rather than waiting for a layout pass.
            mView.offsetTopAndBottom(Math.round(y) - mView.getTop());
            layout.invalidate();
        } else {
            mView.setY(y);
        }
    }

    /**
     * A constant value to indicate that the quick settings shade has an absolute position relative
     * to its parent.
     */
    public static final int ABSOLUTE_POSITION = 2;

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reapplies after layout changes, so for example a retracted shade follows a new height.
        applyPosition();
    }
}
