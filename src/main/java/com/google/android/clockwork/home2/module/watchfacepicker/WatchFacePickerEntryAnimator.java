/*
 * Moves the home screen into the watch face picker by scaling and horizontally scrolling the
 * favorites RecyclerView. During a drag, DragListener turns swipe distance into a progress value,
 * scales the list from mStartScale toward 1 and scrolls it by up to one preview width. On release
 * it either animates on into the picker or snaps back, using a RecyclerViewScroller driven by the
 * PROGRESS property. LongPressListener skips the drag and zooms from mStartScale to full size.
 * Every gesture path reads mUiCallbacks, so it must be assigned before any gesture arrives;
 * mAwaitingViewLayout, cleared by mLayoutChangeRunnable, stops drag scrolling until layout
 * completes.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.util.FloatProperty;
import android.util.Log;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;

/** Animates the entry of the WFP UI from the home screen. */
public final class WatchFacePickerEntryAnimator {
    private static final String TAG = "WFPEntryAnim";

    /**
     * Shapes the clamped swipe fraction into mAnimProgress in onDrag; as with any
     * PathInterpolator, an input of 0 gives 0 and an input of 1 gives 1.
     */
    public static final PathInterpolator ENTRY_INTERPOLATOR = new PathInterpolator(0.5f, 0.05f,
            0.8f, 0.5f);
    /**
     * Applied to the whole release AnimatorSet in getAnimation, so both scroll and scale follow
     * it.
     */
    public static final Interpolator EXIT_INTERPOLATOR = new LinearOutSlowInInterpolator();
    /**
     * Linear, so the duration ratio passes through unchanged: a ratio of 0.5 yields 0.5 times the
     * base duration, i.e. 400 ms.
     */
    public static final Interpolator EXIT_DURATION_INTERPOLATOR = new LinearInterpolator();
    /**
     * Used only by the long-press zoom in getZoomStraightOutAnimator.
     */
    public static final Interpolator LONG_PRESS_INTERPOLATOR = new FastOutSlowInInterpolator();

    /** Animation length when swiping into and out of the picker. */
    private static final long EXIT_ANIM_BASE_DURATION_MS = 800L;
    /** Animation length for long press as only one thing needs to animate. */
    private static final long LONG_PRESS_DURATION_MS = 266L;

    /** Used to scroll the list as we swipe. */
    public static final FloatProperty<RecyclerViewScroller> PROGRESS =
        new FloatProperty<RecyclerViewScroller>("progress") {
            @Override
            public void setValue(RecyclerViewScroller scroller, float progress) {
                // Works out the absolute target from progress and subtracts what was already
                // requested, so truncation errors don't pile up: totalScroll 300 at progress 0.5
                // targets 150, and with mScrolled at 140 only 10 more pixels are scrolled.
                int scrollDelta = (int) (scroller.mTotalScroll * progress) - scroller.mScrolled;
                scroller.mRecyclerView.scrollBy(scrollDelta, 0);
                // mScrolled counts requested pixels, not what scrollBy actually moved when the
                // list hits an edge.
                scroller.mScrolled += scrollDelta;
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, String.format("RecyclerViewScroller progress=%.2f,"
                            + "totalScroll=%d,scrollDelta=%d", progress, scroller.mScrolled,
                            scrollDelta));
                }
                // Stored so get() can report the last value back to ObjectAnimator.
                scroller.mProgress = progress;
            }

            @Override
            public Float get(RecyclerViewScroller object) {
                return object.mProgress;
            }
    };

    public final RecyclerView mFavoritesList;
    /**
     * The scroll distance at full drag progress, the nominal distance scrolled per completed
     * entry, and the divisor for the release-animation duration.
     */
    public final int mTotalPreviewWidth;

    public final DragListener mDragListener;
    public final LongPressListener mLongPressListener;

    /** Entry animation start scale (i.e. when the picker is first swiped to) */
    public final float mStartScale;
    /**
     * Attached only to the snap-back animation in onDragEnd, not to the entry or long-press
     * animations.
     */
    public final Animator.AnimatorListener mTouchBlackHoler;

    /**
     * Not set by the constructor; validateDrag, onDragStart, onDragEnd and onLongPress all call
     * through it, so it must be assigned before gestures arrive.
     */
    public WatchFacePickerController.UiCallbacks mUiCallbacks;

    /** Whether view layout is still pending; scroll translation is skipped meanwhile. */
    public boolean mAwaitingViewLayout;
    /**
     * Only clears the flag; nothing in this class sets mAwaitingViewLayout to true or runs this
     * runnable.
     */
    public final Runnable mLayoutChangeRunnable = new Runnable() {
        @Override
        public void run() {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Notified that view layouts have completed");
            }
            mAwaitingViewLayout = false;
        }
    };

    public WatchFacePickerEntryAnimator(
            RecyclerView favoritesList,
            Animator.AnimatorListener touchBlackHoler,
            int thumbWidth, int cardWidth, int totalPreviewWidth) {
        // Widths must be positive and totalPreviewWidth at least cardWidth, which also keeps the
        // duration division in getAnimation away from zero.
        Preconditions.checkArgument(thumbWidth > 0);
        Preconditions.checkArgument(cardWidth > 0);
        Preconditions.checkArgument(totalPreviewWidth >= cardWidth);

        mFavoritesList = Preconditions.checkNotNull(favoritesList);
        mTouchBlackHoler = Preconditions.checkNotNull(touchBlackHoler);

        mTotalPreviewWidth = totalPreviewWidth;
        // The list starts a swipe at this scale and grows toward 1 as progress rises.
        mStartScale = MathUtil.floatDivision(thumbWidth, cardWidth);

        // Swipe thresholds in pixels, derived from proportions of the screen width.
        ScreenPercentageCalculator calc = new ScreenPercentageCalculator(favoritesList);
        Resources res = favoritesList.getResources();

        // A base of 100 turns each fraction resource into a percentage before it is converted to
        // pixels of screen width.
        int startPoint = calc.getPercentageOfScreenWidth(res.getFraction(
                R.fraction.wfp_swipe_entry_start_proportion, 100, 1));
        int snapPoint = calc.getPercentageOfScreenWidth(res.getFraction(
                R.fraction.wfp_swipe_entry_snap_proportion, 100, 1));
        int endPoint = calc.getPercentageOfScreenWidth(res.getFraction(
                R.fraction.wfp_swipe_entry_end_proportion, 100, 1));

        // The three pixel thresholds become the floats A, B and C; their relative order isn't
        // checked here.
        mDragListener = new DragListener(this, startPoint, snapPoint, endPoint);
        mLongPressListener = new LongPressListener(this);
    }

    /**
     * Returns an unstarted set; each single-value ObjectAnimator starts from the view's current
     * scale, and callers supply duration and interpolator.
     */
    final Animator getScaleAnimation(float endScale) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mFavoritesList, "scaleX", endScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mFavoritesList, "scaleY", endScale);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        return set;
    }

    /**
     * Applies the same scale on both axes so the list keeps its aspect ratio.
     */
    final float setScale(float scale) {
        mFavoritesList.setScaleX(scale);
        mFavoritesList.setScaleY(scale);
        return scale;
    }

    /**
     * Scale is set before the animators are built and started, so the single-value animation
     * starts from mStartScale rather than whatever scale the list had.
     */
    final Animator getZoomStraightOutAnimator() {
        // Immediately scale down to the "created" state.
        setScale(mStartScale);

        // Animate out
        Animator anim = getScaleAnimation(1f);
        anim.setInterpolator(LONG_PRESS_INTERPOLATOR);
        anim.setDuration(LONG_PRESS_DURATION_MS);
        // This listener runs before any the caller adds afterwards, since animators notify
        // listeners in the order they were added.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mUiCallbacks.onEnterPickerMode();
            }
        });
        return anim;
    }

    /**
     * Turns horizontal drag events into live scale and scroll, then chooses on release between
     * entering the picker and snapping back.
     */
    static final class DragListener implements DragRecognizerClient {
        private final WatchFacePickerEntryAnimator animator;
        /** Swipe distance at which the entry animation starts (A). */
        public final float mEntryStartPoint;
        /** Swipe distance past which the picker is entered (B). */
        public final float mEntrySnapPoint;
        /** Swipe distance at which the entry animation ends (C). */
        public final float mEntryEndPoint;

        /** Whether the user has scrolled past the "would enter" threshold. */
        public boolean mEnteredPicker;

        /**
         * The x of the touch at drag start; onDrag and onDragEnd measure the swipe from it.
         */
        public float mStartX;
        /**
         * Holds -1 until the first onDrag that is allowed to scroll captures the list offset;
         * reset at drag start and at drag end.
         */
        public int mOriginalScrollOffset;

        /**
         * Consulted in onDragEnd only when the swipe did not pass the snap point.
         */
        public FlingValidator mFlingValidator;
        public float mAnimProgress;

        /** Scroller doing the work to scroll as the picker enters/exits. */
        public RecyclerViewScroller mRecyclerViewScroller;

        public DragListener(WatchFacePickerEntryAnimator animator, int entryStartPoint,
                int entrySnapPoint, int entryEndPoint) {
            this.animator = animator;

            // Flinging is disabled; only drags can enter the picker.
            mFlingValidator = new NeverFling();

            mEntryStartPoint = entryStartPoint;
            mEntrySnapPoint = entrySnapPoint;
            mEntryEndPoint = entryEndPoint;

            Log.i(TAG, String.format(
                    "DragListener init A=%.2f,B=%.2f,C=%.2f",
                    mEntryStartPoint, mEntrySnapPoint, mEntryEndPoint));
        }

        @Override
        public final int onTouchDown() {
            // Always returns 0 for a touch down.
            return 0;
        }

        @Override
        public final boolean validateDrag(float x, float y, float deltaX, float deltaY, float angle) {
            // The callback decides whether the swipe may show the picker; its result goes straight
            // back to the drag recognizer.
            return animator.mUiCallbacks.onShowPicker(
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_SWIPE);
        }

        @Override
        public final void onDragStart(float x, float y) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format("onDragStart x=%.2f,A=%.2f,B=%.2f,C=%.2f", x,
                    mEntryStartPoint, mEntrySnapPoint, mEntryEndPoint));
            }
            mStartX = x;
            mEnteredPicker = false;
            // Resets the sentinel so this drag captures a fresh original offset.
            mOriginalScrollOffset = -1;

            animator.mUiCallbacks.onUserInteractionStart();
        }

        @Override
        public final void onDrag(float x, float dist, float velocityX, float velocityY) {
            // Turns x into a signed swipe length, negative when the finger is now to the right of
            // its start.
            x = mStartX - x;

            // Both directions use the magnitude; mEnteredPicker is recomputed on every move, so
            // swiping back under B clears it again.
            float absX = Math.abs(x);

            // The picker counts as entered once the swipe passes the snap point.
            mEnteredPicker = absX > mEntrySnapPoint;

            // Calculate our animation interpolation based on the total swipe amount.
            mAnimProgress = ENTRY_INTERPOLATOR.getInterpolation(
                    MathUtil.lerpInvSat(mEntryStartPoint, mEntryEndPoint, absX));

            // Progress 0 keeps mStartScale and progress 1 reaches full size 1.
            float cardScale = MathUtil.lerp(animator.mStartScale, 1, mAnimProgress);

            animator.setScale(cardScale);

            // Scroll the list in proportion to the animation progress.
            int adjustX = 0;
            // While layout is pending nothing scrolls and mOriginalScrollOffset stays -1, so
            // onDragEnd counts the distance scrolled as 0.
            if (animator.mAwaitingViewLayout) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Skipping translation because layout not complete");
                }
            } else {
                final boolean movingLeft = x < 0;

                // Captured once per drag so all later moves are measured from the same origin.
                if (mOriginalScrollOffset < 0) {
                    mOriginalScrollOffset = animator.mFavoritesList.computeHorizontalScrollOffset();
                }
                // For example, with a preview width of 300 and progress 0.5, dragScroll is 150
                // pixels.
                int dragScroll = (int) MathUtil.lerp(0, animator.mTotalPreviewWidth, mAnimProgress);
                if (movingLeft) {
                    // Clamped at 0: an original offset of 100 minus 150 becomes 0.
                    dragScroll = Math.max(mOriginalScrollOffset - dragScroll, 0);
                } else {
                    // Clamped at the scroll range so the target never passes the far end.
                    int maxScroll = animator.mFavoritesList.computeHorizontalScrollRange();
                    dragScroll = Math.min(mOriginalScrollOffset + dragScroll, maxScroll);
                }
                // Scrolls only the gap between the target and the current offset, so repeated
                // moves land on the absolute target.
                adjustX = dragScroll - animator.mFavoritesList.computeHorizontalScrollOffset();
                animator.mFavoritesList.scrollBy(adjustX, 0);
            }

            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(
                        TAG,
                        String.format(
                                "onDrag swipeLen=%.2f: entered=%b,animProportion=%.2f,scale=%.2f,"
                                        + "scroll=%d",
                                x, mEnteredPicker, mAnimProgress, cardScale, adjustX));
            }
        }

        @Override
        public final void onDragEnd(float x, float dist, float velocity, float velocityY,
                boolean cancel) {
            // Zero when no offset was captured, e.g. when every move ran while layout was pending.
            final int distanceScrolled = (mOriginalScrollOffset < 0) ? 0 :
                animator.mFavoritesList.computeHorizontalScrollOffset() - mOriginalScrollOffset;
            // Same sense as movingLeft in onDrag: true when the finger ends to the right of where
            // it started.
            final boolean movingLeft = mStartX < x;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format("onDragEnd originalOffset=%d,distanceScrolled=%d,"
                        + "movingLeft=%b,entered=%b", mOriginalScrollOffset, distanceScrolled,
                        movingLeft, mEnteredPicker));
            }
            // A cancelled drag always snaps back; since NeverFling always returns false, only
            // passing the snap point enters the picker.
            if (!cancel && (mEnteredPicker || mFlingValidator.isFling(mStartX, x, velocity))) {
                if (animator.mAwaitingViewLayout) {
                    Log.w(TAG, "Starting scroll animation while awaiting view layout");
                }
                final int maxScroll = animator.mFavoritesList.computeHorizontalScrollRange();
                final int initialScroll = animator.mFavoritesList.computeHorizontalScrollOffset();
                // Scroll the remainder of one preview width in the swipe direction.
                int adjustmentScroll = animator.mTotalPreviewWidth - Math.abs(distanceScrolled);
                // Completes one preview width in total: width 300 with 120 already scrolled leaves
                // 180, negated to -180 when movingLeft is true.
                if (movingLeft) {
                    adjustmentScroll = -adjustmentScroll;
                }
                // For example, initial offset 50 and adjustment -180 give -130, below 0, so the
                // adjustment becomes the reverse of what was scrolled.
                if (initialScroll + adjustmentScroll < 0
                        || initialScroll + adjustmentScroll > maxScroll) {
                    // Out of range: return to the original scroll position instead.
                    adjustmentScroll = -distanceScrolled;
                }
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, String.format(
                            "Entering picker. adjustmentScroll=%d", adjustmentScroll));
                }

                // Entry grows the list to full scale and reports picker mode only once the
                // animation has ended.
                getAnimation(adjustmentScroll, 1, new Runnable() {
                    @Override
                    public void run() {
                        animator.mUiCallbacks.onEnterPickerMode();
                    }
                }).start();
            } else {
                // Snap back to the initial position (i.e. return the scroll position and scale to
                // where they started).
                int adjustmentScroll = -distanceScrolled;
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, String.format(
                            "Cancelling picker. adjustmentScroll=%d", adjustmentScroll));
                }
                // Snap-back returns the list to mStartScale and undoes the drag's scroll.
                AnimatorSet snapAnim = getAnimation(adjustmentScroll, animator.mStartScale,
                        new Runnable() {
                            @Override
                            public void run() {
                                animator.mUiCallbacks.onCancelPickerShowFinished();
                            }
                        });
                // The touch listener is added here only; onCancelPickerShowStarted runs before
                // start, and onCancelPickerShowFinished runs at its end.
                snapAnim.addListener(animator.mTouchBlackHoler);
                animator.mUiCallbacks.onCancelPickerShowStarted();
                snapAnim.start();
            }
            // Cleared after the scroll distance has been used so the next drag starts from
            // scratch.
            mOriginalScrollOffset = -1;

            // Runs right away, while the release animation is still playing.
            animator.mUiCallbacks.onUserInteractionEnd();
        }

        /**
         * Builds an unstarted set that scrolls by totalScroll and scales to targetScale in
         * parallel, then runs onEnd when it finishes.
         */
        private AnimatorSet getAnimation(int totalScroll, float targetScale, Runnable onEnd) {
            // Scroll the list by totalScroll over the course of the animation.
            mRecyclerViewScroller = new RecyclerViewScroller(
                    animator.mFavoritesList, totalScroll);
            // A fresh scroller each time means progress 0 corresponds to the list's current
            // position.
            ObjectAnimator scroll =
                ObjectAnimator.ofFloat(mRecyclerViewScroller, PROGRESS, 0f, 1f);
            Animator scale = animator.getScaleAnimation(targetScale);

            // Animate list scroll and setting the scale in parallel.
            AnimatorSet set = new AnimatorSet();

            // Duration scales with distance: scrolling 150 of 300 gives ratio 0.5 and 400 ms;
            // scrolling 0 gives a 0 ms animation.
            float durationRatio = MathUtil.clamp(
                    (float) Math.abs(totalScroll) / animator.mTotalPreviewWidth, 0f, 1f);
            float interpolatedRatio = EXIT_DURATION_INTERPOLATOR.getInterpolation(durationRatio);
            long duration = (long) (EXIT_ANIM_BASE_DURATION_MS * interpolatedRatio);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format(
                        "Exit anim duration: scroll=%d,max=%d,scale=%.2f,interpolated=%.2f,"
                                + "duration=%d",
                        totalScroll, animator.mTotalPreviewWidth, durationRatio, interpolatedRatio,
                        duration));
            }
            // The set's duration applies to both child animations.
            set.setDuration(duration);
            set.setInterpolator(EXIT_INTERPOLATOR);
            set.playTogether(scroll, scale);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dropped before onEnd runs so a finished scroller isn't reused.
                    mRecyclerViewScroller = null;
                    onEnd.run();
                }
            });
            return set;
        }

    }

    /**
     * Enters the picker by zooming out when a long press is received. (The launcher's
     * LongPressClient is a class bound to its watch face module, so this listener is not one.)
     */
    static final class LongPressListener {
        /**
         * Uses the outer animator's scale helpers and UI callbacks.
         */
        private final WatchFacePickerEntryAnimator animator;

        LongPressListener(WatchFacePickerEntryAnimator animator) {
            this.animator = animator;
        }

        /**
         * Nothing happens unless onShowPicker accepts the long press.
         */
        public final void onLongPress() {
            if (animator.mUiCallbacks.onShowPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_LONG_PRESS)) {
                animator.mUiCallbacks.onUserInteractionStart();
                Animator anim = animator.getZoomStraightOutAnimator();

                // Added after the enter-picker listener inside getZoomStraightOutAnimator, so
                // picker mode is reported before interaction end and long-press completion.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animator.mUiCallbacks.onUserInteractionEnd();
                        animator.mUiCallbacks.onLongPressCompleted();
                    }
                });
                anim.start();
            }
        }
    }

    /** Rejects every fling, so flinging never enters the picker. */
    static final class NeverFling implements FlingValidator {
        @Override
        public final boolean isFling(float startX, float endX, float velocity) {
            // Logs the rejected values only at debug level.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format(
                        "Rejecting fling startX=%.2f,endX=%.2f,velocity=%.2f", startX, endX,
                        velocity));
            }
            return false;
        }
    }

    /** Holds the scroll progress applied to the list while an animation runs. */
    static final class RecyclerViewScroller {
        /**
         * The list scrolled by PROGRESS; fixed per animation.
         */
        public final RecyclerView mRecyclerView;
        /**
         * Signed total pixels to scroll by progress 1; negative scrolls toward offset 0.
         */
        public final int mTotalScroll;

        /**
         * Pixels requested so far; PROGRESS uses it to compute each step as a difference.
         */
        public int mScrolled = 0;
        /**
         * The last progress set, returned by PROGRESS.get.
         */
        public float mProgress = 0;

        RecyclerViewScroller(RecyclerView recyclerView, int totalScroll) {
            mRecyclerView = recyclerView;
            mTotalScroll = totalScroll;
        }
    }
}
