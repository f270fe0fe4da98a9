/*
 * Draws and drives drag-able scrollbars over a RecyclerView. The constructor sizes the drawables
 * and attaches this object and a scroll listener to the view. e paints a vertical and/or
 * horizontal track and thumb whenever animationState is nonzero; n and o turn touches on a thumb
 * into a drag, and each move is converted by computeScrollDelta into a scrollBy on the view.
 * setState and show coordinate a three-value state, the show animation and a delayed hideRunnable
 * posted on the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public final class FastScroller extends eq implements nf {
    /**
     * Thumb geometry read by e, the hit tests and the move handling.
     */
    int verticalThumbCenterY;
    int verticalThumbHeight;
    float verticalDragY;
    int horizontalThumbWidth;
    int horizontalThumbCenterX;
    float horizontalDragX;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public RecyclerView recyclerView;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    /**
     * Gate which of the two bars e draws.
     */
    public boolean needVerticalScrollbar = false;
    public boolean needHorizontalScrollbar = false;
    /**
     * 0 means no drag, 1 a horizontal drag, 2 a vertical drag; set on a thumb press and cleared on
     * release.
     */
    private int dragState = 0;
    /**
     * 0, 1 or 2; see setState for what each transition triggers, and n and o for which touches
     * each value accepts.
     */
    public int state = 0;
    /**
     * Refilled on each move with [margin, length - margin] and passed to computeScrollDelta as the
     * track span.
     */
    private final int[] verticalRange = new int[2];
    private final int[] horizontalRange = new int[2];
    public final ValueAnimator showHideAnimator;
    /**
     * e draws only when this is nonzero; show starts the animator from 0 or 3 and sets it to 1.
     */
    public int animationState = 0;
    private final Runnable hideRunnable;
    private final er onScrollListener;
    private final int verticalThumbWidth;
    private final int verticalTrackWidth;
    private final int horizontalThumbHeight;
    private final int horizontalTrackHeight;
    private final StateListDrawable horizontalThumbDrawable;
    private final Drawable horizontalTrackDrawable;
    public final int scrollbarMinimumRange;
    private final int margin;
    private static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE_SET = new int[]{};

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange, int margin) {
        this.hideRunnable = new TaskRunnable2(this, 13);
        this.onScrollListener = new ScrollListener(this);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Intrinsic width is -1 for drawables without one, so max keeps at least defaultWidth;
        // e.g. intrinsic -1 and default 8 give 8.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarMinimumRange = scrollbarMinimumRange;
        this.margin = margin;
        // Full opacity for the vertical drawables.
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        // Animates 0 to 1; show restarts it from the current value so a show that interrupts a
        // hide picks up mid-way.
        this.showHideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.showHideAnimator.addListener(new HideAnimatorListener(this));
        this.showHideAnimator.addUpdateListener(new AnimatorUpdateAdapter(this, 1));
        RecyclerView oldRecyclerView = this.recyclerView;
        if (oldRecyclerView != recyclerView) {
            if (oldRecyclerView != null) {
                oldRecyclerView.aE(this);
                this.recyclerView.aa(this);
                this.recyclerView.aF(this.onScrollListener);
                this.cancelHide();
            }
            // Stores the new view, then hands this object and onScrollListener to it through three
            // calls; a null view leaves the scroller unattached.
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                recyclerView.aB(this);
                this.recyclerView.u(this);
                this.recyclerView.aC(this.onScrollListener);
            }
        }
    }

    private boolean isLayoutRtl() {
        // When this returns 1, the vertical bar is drawn and hit-tested at the left edge instead
        // of the right.
        return ahf.c(recyclerView) == 1;
    }

    @Override
    public final void e(Canvas c, RecyclerView parent) {
        // On a size change it records the new size, resets to state 0 and skips drawing for this
        // pass, so bars are never drawn against stale dimensions.
        if (recyclerViewWidth != this.recyclerView.getWidth() || recyclerViewHeight != this.recyclerView.getHeight()) {
            recyclerViewWidth = this.recyclerView.getWidth();
            recyclerViewHeight = this.recyclerView.getHeight();
            this.setState(0);
            return;
        }
        if (animationState != 0) {
            int horizontalOffset;
            if (needVerticalScrollbar) {
                horizontalOffset = recyclerViewWidth - verticalThumbWidth;
                // Thumb top is center minus half the height; center 300 and height 100 put the top
                // at 250.
                int verticalOffset = verticalThumbCenterY - verticalThumbHeight / 2;
                verticalThumbDrawable.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
                verticalTrackDrawable.setBounds(0, 0, verticalTrackWidth, recyclerViewHeight);
                if (isLayoutRtl()) {
                    verticalTrackDrawable.draw(c);
                    // The thumb is mirrored with scale(-1, 1) after shifting right by its width,
                    // so it still occupies 0..verticalThumbWidth; the scale and translate are
                    // undone in reverse so the canvas is returned as it was found.
                    c.translate(verticalThumbWidth, (float) verticalOffset);
                    c.scale(-1.0F, 1.0F);
                    verticalThumbDrawable.draw(c);
                    c.scale(-1.0F, 1.0F);
                    c.translate(-verticalThumbWidth, (float) (-verticalOffset));
                } else {
                    // Moves to the right edge for the track, then down to the thumb top; the final
                    // translate reverses both so later drawing is not offset.
                    c.translate(horizontalOffset, 0.0F);
                    verticalTrackDrawable.draw(c);
                    c.translate(0.0F, (float) verticalOffset);
                    verticalThumbDrawable.draw(c);
                    c.translate(-horizontalOffset, (float) (-verticalOffset));
                }
            }
            if (needHorizontalScrollbar) {
                // The horizontal bar sits along the bottom: track across the full width, thumb
                // shifted by its left edge, then both translations reversed.
                int verticalOffset = recyclerViewHeight - horizontalThumbHeight;
                horizontalOffset = horizontalThumbCenterX - horizontalThumbWidth / 2;
                horizontalThumbDrawable.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);
                horizontalTrackDrawable.setBounds(0, 0, recyclerViewWidth, horizontalTrackHeight);
                c.translate(0.0F, (float) verticalOffset);
                horizontalTrackDrawable.draw(c);
                c.translate((float) horizontalOffset, 0.0F);
                horizontalThumbDrawable.draw(c);
                c.translate((float) (-horizontalOffset), (float) (-verticalOffset));
            }
        }
    }

    final void setState(int state) {
        // Compares against the old this.state, so the assignment must stay last; entering 2 shows
        // the pressed look and cancels any pending hide.
        if (state == 2 && this.state != 2) {
            verticalThumbDrawable.setState(PRESSED_STATE_SET);
            cancelHide();
        }
        // 0 only invalidates the view; any other value also runs show.
        if (state == 0) {
            requestRedraw();
        } else {
            show();
        }
        // Leaving a drag for 1 takes this branch, so the hide is scheduled after 1200 ms and the
        // 1500 ms else-if is not reached.
        if (this.state == 2 && state != 2) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            scheduleHide(1200);
        } else if (state == 1) {
            scheduleHide(1500);
        }
        this.state = state;
    }

    public final void show() {
        switch (animationState) {
            // A running animator is cancelled, then falls through to restart toward 1 over 500 ms
            // with no delay; values 1 and 2 leave the animator untouched.
            case 3:
                showHideAnimator.cancel();
                // fall through
            case 0:
                animationState = 1;
                showHideAnimator.setFloatValues(((Float) this.showHideAnimator.getAnimatedValue()).floatValue(), 1.0F);
                showHideAnimator.setDuration(500L);
                showHideAnimator.setStartDelay(0L);
                showHideAnimator.start();
        }
    }

    @Override
    public final boolean n(MotionEvent ev) {
        // Outside state 1 it claims the gesture only while a drag is active (state 2).
        if (this.state != 1) {
            return state == 2;
        }
        // xPoint holds the vertical-thumb hit and yPoint the horizontal one.
        boolean xPoint = isPointOnVerticalThumb(ev.getX(), ev.getY());
        boolean yPoint = this.isPointOnHorizontalThumb(ev.getX(), ev.getY());
        // Only a press (action 0) can start a drag; the horizontal thumb wins if both are hit, and
        // the start coordinate is truncated to a whole pixel.
        if (ev.getAction() == 0) {
            if (!xPoint && !yPoint) {
                return false;
            } else {
                if (yPoint) {
                    dragState = 1;
                    horizontalDragX = (int) ev.getX();
                } else if (xPoint) {
                    dragState = 2;
                    verticalDragY = (int) ev.getY();
                }
                setState(2);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void o(MotionEvent ev) {
        // In state 0 no touch is handled.
        if (this.state == 0) {
            return;
        }
        if (ev.getAction() == 0) {
            boolean xOnThumb = isPointOnVerticalThumb(ev.getX(), ev.getY());
            boolean yOnThumb = this.isPointOnHorizontalThumb(ev.getX(), ev.getY());
            if (xOnThumb || yOnThumb) {
                if (yOnThumb) {
                    dragState = 1;
                    horizontalDragX = (int) ev.getX();
                } else if (xOnThumb) {
                    dragState = 2;
                    verticalDragY = (int) ev.getY();
                }
                setState(2);
            }
        } else if (ev.getAction() == 1 && state == 2) {
            verticalDragY = 0.0F;
            horizontalDragX = 0.0F;
            setState(1);
            dragState = 0;
        } else if (ev.getAction() == 2 && state == 2) {
            show();
            float x;
            if (dragState == 1) {
                x = ev.getX();
                horizontalRange[0] = margin;
                horizontalRange[1] = recyclerViewWidth - margin;
                // Clamps the pointer into the track; with margin 10 and width 500, x = 3 becomes
                // 10 and x = 600 becomes 490.
                x = Math.max((float) margin, Math.min((float) (recyclerViewWidth - margin), x));
                // Moves under 2 px from the thumb center are ignored; otherwise the drag origin
                // moves to x even when the delta is 0, so a refused step is dropped rather than
                // added to the next one.
                if (!(Math.abs((float) horizontalThumbCenterX - x) < 2.0F)) {
                    int scrollOffset = FastScroller.computeScrollDelta(horizontalDragX, x, horizontalRange, recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollOffset(), recyclerViewWidth);
                    if (scrollOffset != 0) {
                        recyclerView.scrollBy(scrollOffset, 0);
                    }
                    horizontalDragX = x;
                }
            }
            if (dragState == 2) {
                x = ev.getY();
                verticalRange[0] = margin;
                verticalRange[1] = recyclerViewHeight - margin;
                // x here holds the clamped y coordinate.
                x = Math.max((float) margin, Math.min((float) (recyclerViewHeight - margin), x));
                if (!(Math.abs((float) verticalThumbCenterY - x) < 2.0F)) {
                    int scrollOffset = FastScroller.computeScrollDelta(verticalDragY, x, verticalRange, recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollOffset(), recyclerViewHeight);
                    if (scrollOffset != 0) {
                        recyclerView.scrollBy(0, scrollOffset);
                    }
                    verticalDragY = x;
                }
            }
        }
    }

    @Override
    public final void h(boolean disallowIntercept) {
    }

    private void cancelHide() {
        // Removes any pending post of hideRunnable from the view.
        recyclerView.removeCallbacks(hideRunnable);
    }

    private void scheduleHide(int delay) {
        // Cancels first so only one delayed hideRunnable is ever queued.
        this.cancelHide();
        recyclerView.postDelayed(hideRunnable, delay);
    }

    // Maps a thumb movement to a content scroll amount; 0 when the result would leave the scrollable range.
    private static int computeScrollDelta(float offset, float newPos, int[] scrollRange, int scrollableRange, int currentOffset, int viewLength) {
        // Track span; a zero span returns 0 before the division.
        int range = scrollRange[1] - scrollRange[0];
        if (range == 0) {
            return 0;
        } else {
            int diffRange = scrollableRange - viewLength;
            // Scales pointer travel by content range over track span: range 980, content 5000,
            // view 1000 gives diffRange 4000, and a drag from 200 to 249 gives 49/980*4000 = 200.
            int edge = (int) ((newPos - offset) / (float) range * (float) diffRange);
            int absoluteOffset = currentOffset + edge;
            // The new offset must stay in [0, diffRange): at offset 1000 the 200 is returned, but
            // at 3900 the sum 4100 is refused and 0 comes back.
            return absoluteOffset < diffRange && absoluteOffset >= 0 ? edge : 0;
        }
    }

    public final void requestRedraw() {
        // Invalidates the view so it is drawn again.
        recyclerView.invalidate();
    }

    final boolean isPointOnHorizontalThumb(float x, float y) {
        // Hit if the point is in the bottom band of thumb height and within half the thumb width
        // of its center; integer halving makes a width of 51 reach 25 either side.
        return y >= (float) (recyclerViewHeight - horizontalThumbHeight) && x >= (float) (horizontalThumbCenterX - horizontalThumbWidth / 2) && x <= (float) (horizontalThumbCenterX + horizontalThumbWidth / 2);
    }

    final boolean isPointOnVerticalThumb(float x, float y) {
        // The x test picks the left or right band by layout direction; the y test checks half the
        // thumb height above and below its center.
        return (this.isLayoutRtl() ? x <= (float) verticalThumbWidth : x >= (float) (recyclerViewWidth - verticalThumbWidth)) && y >= (float) (verticalThumbCenterY - verticalThumbHeight / 2) && y <= (float) (verticalThumbCenterY + verticalThumbHeight / 2);
    }
}
