// Stand-in for the wearable support library's WearableFrameLayout (not served by any registry).
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children may carry separate margins for round screens. Once the window
 * insets tell the screen shape, each child's margins switch to its round values on a round screen
 * and back to its own values on a square one.
 */
public class WearableFrameLayout extends FrameLayout {
    private boolean round;

    public WearableFrameLayout(Context context) {
        super(context);
    }

    public WearableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WearableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        boolean isRound = insets.isRound();
        if (isRound != round) {
            round = isRound;
            requestLayout();
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).applyShape(round);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof FrameLayout.LayoutParams) {
            return new LayoutParams((FrameLayout.LayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /** Frame layout params with a second set of margins used on round screens. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * These round margins are set only from code in this stub; the library class also reads
         * round values from the layout XML attributes, which this stub does not parse.
         */
        public int leftMarginRound;
        public int topMarginRound;
        public int rightMarginRound;
        public int bottomMarginRound;
        private int leftMarginSquare;
        private int topMarginSquare;
        private int rightMarginSquare;
        private int bottomMarginSquare;
        private boolean roundApplied;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        void applyShape(boolean round) {
            if (round && !roundApplied) {
                leftMarginSquare = leftMargin;
                topMarginSquare = topMargin;
                rightMarginSquare = rightMargin;
                bottomMarginSquare = bottomMargin;
                leftMargin = leftMarginRound;
                topMargin = topMarginRound;
                rightMargin = rightMarginRound;
                bottomMargin = bottomMarginRound;
                roundApplied = true;
            } else if (!round && roundApplied) {
                leftMargin = leftMarginSquare;
                topMargin = topMarginSquare;
                rightMargin = rightMarginSquare;
                bottomMargin = bottomMarginSquare;
                roundApplied = false;
            }
        }
    }
}
