package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.LinearInterpolator;
import android.widget.EdgeEffect;
import android.widget.TextClock;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.LaunchTransitionDrawable;
import com.google.android.clockwork.home.view.RoundScrollBarRenderer;
import com.google.android.clockwork.home.view.ScrollBarHelper;
import com.google.android.clockwork.home.view.SquareScrollBarRenderer;
import com.google.android.clockwork.home2.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.home2.module.stream.preview.StreamPreviewer;
import com.google.android.wearable.app.R;

import java.util.concurrent.TimeUnit;

/**
 * Provides a layout and support for a vertical stream of content.
 */
public final class StreamLayout extends RecyclerView implements
        Dumpable,
        DraggableStream,
        StreamAdapter.Listener,
        StreamLayoutItemAnimator.Callback,
        StreamNavigationListener {

    /**
     * Upper bound on how long a deferred update may wait before shouldDeferUpdate gives up with an
     * IllegalStateException.
     */
    public static final long DEFER_UPDATES_WATCHDOG_THRESHOLD_MS = TimeUnit.MINUTES.toMillis(2);

    /**
     * Main adapter for the stream.
     */
    public StreamAdapter mAdapter;

    /** Clock over the background. */
    public StreamClock mClock;

    /** Background for when we are in drag mode. */
    public StreamBackgroundUi mBackground;

    /** Animates scrolling to a position or flinging. */
    public Animator mScrollAnimator;

    /** Defers content changes until scrolling has settled. */
    public boolean mDeferUpdates;

    /** Controls previewing (peeking) of the top card. */
    public final StreamPreviewer mPreviewer;

    /** Animates item changes in the stream. */
    public final StreamLayoutItemAnimator mItemAnimator;

    public final RotaryScrollHandler mRotaryScrollHandler;

    public float mLastPosition = -1;

    /** Listener hooks. */
    public OnItemCenteredListener mOnItemCenteredListener;
    public OnPositionChangeListener mOnPositionChangeListener;
    public LaunchTransition mLaunchTransition;

    /** Runnable executed when defer updates is released. */
    public Runnable mDeferredUpdateCallback;

    /**
     * SystemClock.elapsedRealtime() at which mDeferredUpdateCallback was registered. It is null
     * whenever no callback is pending.
     */
    public Long mDeferredUpdateCallbackTimestamp;

    public final int mMinFlingVelocity;
    public final int mMaxFlingVelocity;

    public final ScrollBarHelper mScrollBarDecorator;

    public boolean mTouchExplorationEnabled;

    public SwipeThresholdSuppressor mSwipeThresholdSuppressor;

    public boolean mLowBitAmbient;

    public final HideClockAnimation mHideClockAnimation;
    public Animator mHideClockAnimator;
    public StreamCardAnimator mClearAllAnimator;

    /** Index at which the current scroll started. */
    public Integer mScrollStartPosition;

    /** Handles edge effects for the bottom of the stream. */
    public final EdgeEffect mAuxiliaryEdgeGlowBottom;

    /** Turns clicks on the peeking icon into a smooth scroll to the first card. */
    public final Runnable mPeekingIconClickListener = () -> smoothScrollToPosition(0);

    /**
     * Finishes settling after a direct scroll to a position.
     */
    public final Runnable mScrollToPositionRunnable = () -> onScrollSettled();

    /** Whether the stream is in interactive mode. Default true. */
    public boolean mInteractiveMode = true;

    /** Whether the current touch gesture should be ignored. Will be reset on the next DOWN event.*/
    public boolean mIgnoreCurrentTouchGesture = false;


    /** Constructor to be used programmatically within code. */
    public StreamLayout(Context context) {
        super(context, null, 0);

        setId(R.id.stream_layout);
        setHasFixedSize(true);

        mRotaryScrollHandler = new RotaryScrollHandler(this,
                (RotaryInputReader) RotaryInputReader.INSTANCE.get(context));

        // The previewer must exist before setLayoutManager, which hands it to the layout manager.
        mPreviewer = new StreamPreviewer(this);
        // When the hidey-peek timer fires and the stream is still in the peek position, it scrolls
        // to the first card.
        mPreviewer.mHideyPeekController.mTimer.setCallback(() -> {
            if (getLayoutManager().isInPeekPosition()) {
                smoothScrollToPosition(0);
            }
        });
        setLayoutManager(new StreamLayoutManager(context));

        mItemAnimator = new StreamLayoutItemAnimator(this);
        setItemAnimator(mItemAnimator);

        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        mMinFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();

        mScrollBarDecorator = new ScrollBarHelper();

        mHideClockAnimation = new HideClockAnimation();

        mAuxiliaryEdgeGlowBottom = new EdgeEffect(context);
        mAuxiliaryEdgeGlowBottom.setColor(context.getColor(R.color.w2_cw_white_40));

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription(getResources().getString(R.string.w2_accessibility_stream));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Attach the scroll bar to this view.
        ScrollBarHelper scrollBar = mScrollBarDecorator;
        // The helper takes exactly one RecyclerView. Attaching while its field is already set
        // throws.
        if (scrollBar.recyclerView != null) {
            throw new IllegalStateException(
                    "Cannot attach more than one RecyclerView to a ScrollBarHelper");
        }
        scrollBar.recyclerView = this;
        // The scroll bar starts fully transparent.
        scrollBar.scrollBarAlpha = 0.0f;
        if (scrollBar.renderer == null) {
            Context context = getContext();
            if (context.getResources().getConfiguration().isScreenRound()) {
                scrollBar.renderer = new RoundScrollBarRenderer(
                        context.getColor(R.color.w2_default_scrollbar_thumb_color),
                        context.getColor(R.color.w2_default_scrollbar_track_color));
            } else {
                scrollBar.renderer = new SquareScrollBarRenderer(
                        context.getColor(R.color.w2_default_scrollbar_thumb_color));
            }
        }
        addItemDecoration(scrollBar.scrollBarItemDecoration);
        addOnScrollListener(scrollBar.onScrollListener);

        mLaunchTransition = new LaunchTransition((View) this.getParent(), false);
        // Updates are deferred while the launch transition is strictly between 0 and 1, and
        // released at either end.
        mLaunchTransition.setProgressListener(
          progress -> setDeferUpdates(progress > 0.0 && progress < 1.0));
        // The adapter may have been set before this view was attached.
        if (mAdapter != null) {
            // mAdapter may already be set before the view is attached.
            mAdapter.mLaunchTransition = mLaunchTransition;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach the scroll bar from this view, so the next attach takes it again.
        ScrollBarHelper scrollBar = mScrollBarDecorator;
        removeItemDecoration(scrollBar.scrollBarItemDecoration);
        removeOnScrollListener(scrollBar.onScrollListener);
        scrollBar.recyclerView = null;
    }

    /**
     * Allows using a rotary input device to scroll through the stream.
     */
    public boolean onRotaryScrollEvent(MotionEvent event) {
        RotaryScrollHandler handler = mRotaryScrollHandler;
        // Rotary events are ignored and not consumed while a smooth scroll is running.
        if (!handler.mStreamLayout.isSmoothScrolling()) {
            float startPosition = handler.mStreamLayout.getLayoutManager().getPosition();
            if (!handler.mInRotaryMode) {
                handler.mInRotaryMode = true;
                handler.mStartingPosition = startPosition;
            }

            StreamLayout streamLayout = handler.mStreamLayout;
            // Rotary input is scaled to a fifth and rounded. A raw distance of 37 scrolls 7 px.
            int scrollDistance =
                    Math.round(0.2f * handler.mRotaryInputReader.getScrollDistance(event));
            streamLayout.mScrollBarDecorator.fadeInScrollBar();
            float positionBeforeScroll = streamLayout.getLayoutManager().getPosition();
            streamLayout.scrollBy(0, scrollDistance);

            // Show the bottom glow when scrolling down did not move the stream.
            if (positionBeforeScroll == streamLayout.getLayoutManager().getPosition()
                    && scrollDistance > 0
                    && streamLayout.mAuxiliaryEdgeGlowBottom.isFinished()) {
                // The high absorb velocity shows a full bottom glow at once.
                streamLayout.mAuxiliaryEdgeGlowBottom.onAbsorb(10000);
                streamLayout.invalidateBottomGlow();
            }

            handler.mStreamLayout.removeCallbacks(handler.mRotaryScrollTimeoutHandler);
            float newPosition = handler.mStreamLayout.getLayoutManager().getPosition();

            // Once scrolled far enough, snap to the neighbouring position.
            if (Math.abs(newPosition - handler.mStartingPosition) > 0.06f) {
                handler.mInRotaryMode = false;
                if (newPosition - handler.mStartingPosition > 0.0f) {
                    handler.mStreamLayout.smoothScrollToNextPosition();
                } else {
                    handler.mStreamLayout.smoothScrollToPreviousPosition();
                }
            } else {
                // The timeout was removed above, so each rotary event restarts the 150 ms wait.
                handler.mStreamLayout.postDelayed(handler.mRotaryScrollTimeoutHandler, 150);
            }

            // The event is consumed only if the stream actually moved.
            if (newPosition != startPosition) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        // Every layout manager is cast to StreamLayoutManager, so any other type throws
        // ClassCastException.
        super.setLayoutManager(layoutManager);
        ((StreamLayoutManager) layoutManager).mPreviewer = mPreviewer;
        ((StreamLayoutManager) layoutManager).mStreamEntryCallback = mStreamEntryCallback;
    }

    /**
     * Call if the system back button is pressed.
     */
    public void onBackButtonPressed(boolean animated) {
        if (animated) {
            LaunchTransitionDrawable drawable = mLaunchTransition.drawable;
            // Old listeners are removed first so the cancel, start and end calls below fire none
            // of them. Starting then ending the splash-in animator jumps it to its final state
            // before the reverse.
            drawable.splashInAnimator.removeAllListeners();
            drawable.splashOutAnimator.removeAllListeners();
            drawable.splashOutAnimator.cancel();
            drawable.splashInAnimator.start();
            drawable.splashInAnimator.end();
            // The reverse finishes by re-entering with animated false, which handles the centered
            // card and goes home.
            mLaunchTransition.drawable.reverse(() -> onBackButtonPressed(false));
        } else {
            StreamCard centered = getCardAtAdapterPosition(getLayoutManager()
                    .getCurrentIndex());
            if (centered != null && centered.isCentered()) {
                centered.onBackButtonPressed();
            }

            goHome();
        }
    }

    /**
     * Scrolls the stream to the home position.
     */
    public void goHome() {
        // The rotary timeout is cancelled before heading home so it cannot snap the stream
        // elsewhere.
        if (mRotaryScrollHandler.mInRotaryMode) {
            mRotaryScrollHandler.cancelRotaryScrollTimeout();
        }
        smoothScrollToPosition(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A pending position is applied only by a layout pass. Without one the stream would stay
        // at its old position, so a layout is forced.
        if (getLayoutManager().mPendingPosition != null && !isLayoutRequested()) {
            Log.w("StreamLayout", "touch event received with pending position but no layout requested");
            requestLayout();
        }
        // The flag is reset before the check so a cancelled gesture does not block the next one.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mIgnoreCurrentTouchGesture = false;
        }
        // Returning true here intercepts the gesture, so children receive none of it.
        if (ignoreTouchEvents()) {
            return true;
        }
        mRotaryScrollHandler.cancelRotaryScrollTimeout();
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mIgnoreCurrentTouchGesture = false;

            // If the user is tapping the screen when the scroller is moving we want to stop the
            // scroller on ACTION_DOWN.
            if (isSmoothScrolling()) {
                // isSmoothScrolling guarantees mScrollAnimator is non-null.
                mScrollAnimator.cancel();
            }
        }
        if (ignoreTouchEvents()) {
            return true;
        }
        mRotaryScrollHandler.cancelRotaryScrollTimeout();
        return super.onTouchEvent(event);
    }

    private boolean ignoreTouchEvents() {
        return mIgnoreCurrentTouchGesture || mLaunchTransition.drawable.isShowing()
                || isAnimatingStreamOrClock();
    }

    private boolean isAnimatingStreamOrClock() {
        if (isAnimating()
                || (mItemAnimator != null && (mItemAnimator.mRemovedCard != null
                        || mItemAnimator.mNewCenterCard != null))
                || (mHideClockAnimator != null && mHideClockAnimator.isStarted())
                || (mClearAllAnimator != null && mClearAllAnimator.isStarted())) {
            return true;
        }
        // Check whether the centered end element is still animating.
        StreamCardHolder viewHolder = (StreamCardHolder) findViewHolderForAdapterPosition(
                getLayoutManager().getCurrentIndex());
        if (viewHolder == null || !(viewHolder.mCard instanceof StreamEndElement)) {
            return false;
        }
        StreamEndElement endElement = (StreamEndElement) viewHolder.mCard;
        return endElement.mFadeAnimator.isRunning() || endElement.mClearAllIconDrawable.isRunning();
    }

    @Override
    public boolean onGestureRecognizerTouchEvent(MotionEvent event) {
        if (mLaunchTransition.drawable.isShowing()) {
          return true;
        }

        mRotaryScrollHandler.cancelRotaryScrollTimeout();

        // A peek position other than -1 means the top card is peeking.
        if (getLayoutManager().getPeekPosition() != -1) {
            float x = event.getX();
            float y = event.getY();

            StreamCard topCard = getCardAtAdapterPosition(0);
            boolean isTopCardAttached = topCard != null && topCard.mContainer.getParent() != null;

            // While peeking, only touches on the top card are handled.
            if (isTopCardAttached) {
                View topCardView = topCard.mContainer;
                // Converts the touch from this view's coordinates into those of the card
                // container's parent, where getHitRect is expressed. For example, with the parent
                // at y=120 inside this view and no scroll, a touch at y=150 becomes 30.
                float[] mCoordinates = {x, y};

                View child = (View) topCardView.getParent();
                if (child != null) {
                    ViewGroup parent;
                    while (true) {
                        parent = (ViewGroup) child.getParent();
                        // The walk ends at this view or at the root. If the root is reached first,
                        // the container is not under this view and the touch is not claimed.
                        if (child == this || parent == null) {  // we reached RV or End
                            break;
                        }

                        // Accumulate offset of child within parent into mCoordinates.
                        mCoordinates[0] += (parent.getScrollX() - child.getX());
                        mCoordinates[1] += (parent.getScrollY() - child.getY());
                        child = parent;
                    }
                    // The coordinates are only known if we reached this view.
                    boolean targetDetermined = child == this;
                    if (targetDetermined) {
                        Rect childHitRect = new Rect();
                        topCardView.getHitRect(childHitRect);
                        if (childHitRect.contains((int) mCoordinates[0],
                                (int) mCoordinates[1])) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        // Without a peek, the gesture is claimed everywhere except at the home position.
        return getLayoutManager().getPosition() != -1;
    }

    @Override
    public void onScrolled$514KIAAM0() {
        notifyScrollPosition(false /* snapToHome */);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // A direct jump starts no animator, so settling is posted to run after the jump.
        post(mScrollToPositionRunnable);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Idle settles. Any other state defers updates and records the start index once per
        // scroll; stopScroll clears it.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
           doSettleToNearest();
        } else {
            setDeferUpdates(true);

            // Capture the starting position for future auto-orienting gesture support.
            if (mScrollStartPosition == null) {
                mScrollStartPosition = getLayoutManager().getCurrentIndex();
            }
        }
    }

    @Override
    public void smoothScrollToPosition(int newPos) {
        // Outside interactive mode, targets are reached by jumping, without animation.
        if (!mInteractiveMode) {
            scrollToPosition(newPos);
        } else {
            startScrollAnimation(
                    getLayoutManager().createNonFlingAnimatorToPosition(newPos));
        }
    }

    /**
     * Stops future processing of the current touch gesture and stops scrolling.
     */
    public void cancelCurrentInteraction() {
        mIgnoreCurrentTouchGesture = true;
        mRotaryScrollHandler.cancelRotaryScrollTimeout();
        stopScroll();
    }

    /**
     * Are we currently smooth-scrolling to a new position.
     */
    public boolean isSmoothScrolling() {
        return mScrollAnimator != null && mScrollAnimator.isRunning();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!getLayoutManager().canScrollVertically()) {
            return false;
        }

        // Velocities below the minimum settle instead of flinging. Faster ones are capped at the
        // maximum in either direction.
        if (Math.abs(velocityY) >= mMinFlingVelocity) {
            velocityY = MathUtil.clamp(velocityY, -mMaxFlingVelocity, mMaxFlingVelocity);

            ValueAnimator scrollAnimator;

            if (mTouchExplorationEnabled) {
                // In touch exploration mode we prefer not to "fling" the scroller.
                // Instead settle to the next settling point.
                StreamLayoutManager stream = getLayoutManager();
                // Positive velocity moves toward higher indices.
                boolean direction = velocityY > 0;
                scrollAnimator = stream.createNonFlingAnimatorToPosition(
                        stream.getNextSettlingPoint(direction));
            } else {
                // Fling the scroller!
                StreamLayoutManager stream = getLayoutManager();
                SnappingFlinger flinger =
                        new SnappingFlinger(getContext(), stream.mDestinationCalculator);
                flinger.mFlingFriction = 0.075f;
                // Fling bounds in pixels run from one card above index 0 (the home position, -1)
                // to the last card. With a 200 px focus card and 5 items, the range is -200 to
                // 800, and a position of 1.5 starts at 300.
                stream.mDestinationCalculator.mChildSize = stream.mFocusCardHeightPx;
                stream.mDestinationCalculator.mMin = -stream.mFocusCardHeightPx;
                stream.mDestinationCalculator.mMax =
                        (stream.getItemCount() - 1) * stream.mFocusCardHeightPx;
                int startOffset = (int) (stream.mPosition * stream.mFocusCardHeightPx);
                // With zero distance and duration, a fling that should not move animates 0 to 0
                // instantly, and its end callback still settles the stream.
                flinger.mDuration = 0;
                flinger.mDistance = 0;
                if (flinger.mDestinationCalculator.shouldFling(startOffset)) {
                    flinger.mDuration = flinger.calculateSplineDuration(velocityY);
                    flinger.mDistance = flinger.calculateSplineDistance(velocityY);
                    int destination = flinger.mDistance + startOffset;
                    if (flinger.mDestinationCalculator
                            .shouldModifyDestination$514KIAAQ0(destination)) {
                        int newDestination = flinger.mDestinationCalculator
                                .getNewDestination$514KIAA90(destination);
                        // Compute the velocity whose fling ends at the new destination.
                        double distance = Math.abs(newDestination - startOffset);
                        double decelerationMinusOne = SnappingFlinger.DECELERATION_RATE - 1.0;
                        float coefficient = flinger.mFlingFriction * flinger.mPhysicalCoeff;
                        double speed = Math.exp(Math.log(distance / coefficient)
                                / (SnappingFlinger.DECELERATION_RATE / decelerationMinusOne))
                                * coefficient / 0.3499999940395355;
                        double newVelocity = Math.signum(newDestination - startOffset) * speed;
                        // If the truncated velocity is unchanged, the first spline duration and
                        // distance are kept.
                        if ((int) newVelocity != velocityY) {
                            int adjustedVelocity = (int) newVelocity;
                            flinger.mDuration = flinger.calculateSplineDuration(adjustedVelocity);
                            flinger.mDistance = flinger.calculateSplineDistance(adjustedVelocity);
                        }
                    }
                }
                scrollAnimator = new ValueAnimator();
                scrollAnimator.setInterpolator(flinger);
                // Values are relative to the fling start. The update listener added in
                // startScrollAnimation scrolls only by the change between frames.
                scrollAnimator.setIntValues(0, flinger.mDistance);
                scrollAnimator.setDuration(flinger.mDuration);
                stream.addScrollListener(scrollAnimator);
            }

            startScrollAnimation(scrollAnimator);
        } else {
            doSettleToNearest();
        }

        return true;
    }

    /**
     * Settles to the nearest discrete position, based on the scroller's final position.
     */
    private void doSettleToNearest() {
        ValueAnimator scrollAnimator;

        if (mTouchExplorationEnabled) {
            StreamLayoutManager stream = getLayoutManager();
            // The start index comes from when the scroll began, or the current index if no scroll
            // was recorded. The stream stays put only when the float position still equals that
            // index exactly; any movement advances one settling point in the direction moved.
            int startingPositionIndex = mScrollStartPosition == null
                    ? stream.getCurrentIndex()
                    : mScrollStartPosition;

            int destinationPositionIndex = startingPositionIndex == stream.getPosition()
                    ? startingPositionIndex
                    : stream.getNextSettlingPoint(startingPositionIndex < stream.getPosition());

            // Animator may be null if we are already at the nearest discrete position.
            scrollAnimator = stream.createNonFlingAnimatorToPosition(destinationPositionIndex);
        } else {
            // Settle to the nearest integer position.
            StreamLayoutManager stream = getLayoutManager();
            scrollAnimator = stream.createNonFlingAnimatorToPosition(stream.getNearestSettlingPoint());
        }

        // A null animator still cancels any running one and clears mScrollAnimator, but updates
        // are not deferred.
        startScrollAnimation(scrollAnimator);

        // If we are already settled we may not begin a scroller animation, but still should
        // do the clean-up at the end of ACTION_UP.
        if (scrollAnimator == null) {
            onScrollSettled();
        }

        notifyScrollPosition(false /* snapToHome */);
    }

    /**
     * Starts a scroller animation, cancelling the previous animation if necessary.
     */
    /* package */ void startScrollAnimation(ValueAnimator scrollAnimator) {
        // Cancelling a started animator also fires its onAnimationEnd, which runs onScrollSettled
        // and then stopScroll on the old animator. The new animator is stored only after that, so
        // the old end callback cannot null it or cancel it.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        mScrollAnimator = scrollAnimator;

        if (scrollAnimator != null) {
            setDeferUpdates(true);

            // The animated value is an absolute offset, so scroll only by the change since the
            // last frame.
            StreamScrollAnimationListener scrollUpdateListener =
                new StreamScrollAnimationListener() {
                    private int lastPosition = 0;

                    @Override
                    public void onAnimationUpdate(int position) {
                        // While a layout is being computed the frame is skipped and lastPosition
                        // is left alone, so the missed delta is applied on the next frame.
                        if (!isComputingLayout() && position != lastPosition) {
                            scrollBy(0, position - lastPosition);
                            lastPosition = position;
                        }
                    }
                };
            scrollAnimator.addListener(new SimpleAnimatorListener() {
                // This also runs when the animator is cancelled, for example by a tap at
                // ACTION_DOWN, so every scroll animation ends in onScrollSettled.
                @Override
                public void onAnimationEnd(Animator animator) {
                    onScrollSettled();
                }
            });
            scrollAnimator.addUpdateListener(
                    animator -> scrollUpdateListener.onAnimationUpdate(
                            (Integer) animator.getAnimatedValue()));

            scrollAnimator.start();
        }
    }

    @Override
    public void stopScroll() {
        super.stopScroll();

        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // The animator is cleared even after cancelling, and the deferral is released only if it
        // was set.
        mScrollAnimator = null;

        if (mDeferUpdates) {
            setDeferUpdates(false);
        }

        // Reset so the next scroll records its own start index.
        mScrollStartPosition = null;

        // It's possible for the RV to call stopScroll during detaching.  Make sure
        // scrollbar is already attached before touching it.
        if (mScrollBarDecorator != null && isAttachedToWindow()) {
            // Skipped while detached, as the comment above explains.
            mScrollBarDecorator.fadeOutScrollBar();
        }
    }

    /**
     * Called once scrolling (either by scroller animations or manual scrolling) has finished-- and
     * "settled" to a discrete position.
     */
    /* package */ void onScrollSettled() {
        // Correct any "unsettled" positions.
        StreamLayoutManager stream = getLayoutManager();
        boolean layoutInProgress = isComputingLayout();
        if (!stream.isSettled()) {
            // Snaps any fractional position to the nearest settling point, passing along whether a
            // layout is in progress.
            stream.scrollToPosition(stream.getNearestSettlingPoint(), layoutInProgress);

            // If the pending position is not the peek position, clear the peek height.
            if (stream.mPendingPosition.floatValue() != stream.getPeekPosition()) {
                stream.setPeekHeight(0);
            }
        }

        // When not in the peek position, stop any peeking of the top card.
        if (!getLayoutManager().isInPeekPosition()) {
            StreamCard postponedPeekCard = getCardAtLayoutPosition();
            if (postponedPeekCard != null) {
                postponedPeekCard.mPeekClickRunnable = null;
                postponedPeekCard.setPeeking(false);
            }
        }

        notifyScrollPosition(true /* snapToHome */);

        if (mPreviewer.mInteractive) {
            if (mPreviewer.mStreamLayout.hasCards()) {
                StreamItemMetadata metadata = mPreviewer.mStreamLayout.getMetadataForTopItem();

                // Settling at home marks the top item as pushed down, which rules out a hidey-peek
                // for it.
                metadata.mWasPushedDown = mPreviewer.mStreamLayout.isInHomePosition();

                metadata.mMayHideyPeek = metadata.mMayHideyPeek && !metadata.mWasPushedDown;
            }
        }

        // Run the hidey-peek timer only while in the peek position.
        HideyPeekController hideyPeekController = mPreviewer.mHideyPeekController;
        if (hideyPeekController.mStreamLayout.getLayoutManager().isInPeekPosition()) {
            hideyPeekController.mTimer.start();
        } else {
            hideyPeekController.mTimer.cancel();
        }

        int visibleItemIndex = getLayoutManager().getCurrentIndex();
        // The index is checked against NO_POSITION, the raw item count and a missing adapter
        // before it is used.
        StreamItem centeredItem = visibleItemIndex == RecyclerView.NO_POSITION
                || visibleItemIndex >= getRawItemCount()
                || mAdapter == null
                ? null
                : mAdapter.getStreamItem(visibleItemIndex);

        if (centeredItem != null) {
            if (mOnItemCenteredListener != null) {
                mOnItemCenteredListener.onStreamItemCentered(centeredItem);
            }

            if (mInteractiveMode) {
                // Once an item has been centered interactively, the top item no longer
                // hidey-peeks.
                getMetadataForTopItem().mMayHideyPeek = false;
            }
        }

        // Always last: it clears the animator, releases deferred updates and resets the scroll
        // start index.
        stopScroll();
    }

    private void notifyScrollPosition(boolean snapToHome) {
        float position = getLayoutManager().getPosition();
        if (Log.isLoggable("StreamLayout", Log.DEBUG)) {
            Log.d("StreamLayout", "notifyScrollPosition " + position);
        }

        // The peek position is negative here, so the scaled value falls in [-1, 0]. With a peek
        // position of -0.5, a position of -0.25 reports -0.5, and anything at or below -0.5
        // reports -1.
        if (position < 0) {
            // Scale negative positions by the peek position into the range [-1, 0].
            float peekPosition = getLayoutManager().getPeekPosition();
            if (peekPosition != -1.0f) {
                position = Math.max(-1, -(position / peekPosition));
            }

            // Snap to home when close enough
            if (snapToHome && Math.abs(position - -1) < 0.1f) {
                position = -1;
            }
        }

        notifyScrollPosition(position);
    }

    /* package */ void notifyScrollPosition(float position) {
        // Listeners hear only about changes. The clock, however, is hidden on every call with a
        // non-zero position, including home (-1).
        if (position != mLastPosition) {
            mLastPosition = position;
            if (mOnPositionChangeListener != null) {
                mOnPositionChangeListener.onPositionChange(position);
            }
        }

        if (position != 0.0f) {
            mClock.hide();
        }
    }

    /*
     * Allows callers to find out whether we any have stream cards to show.
     */
    public boolean hasCards() {
        return getRawItemCount() > 0;
    }

    /**
     * Number of adapter items before the full lifecycle/filtering logic is applied.
     */
    private int getRawItemCount() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        } else if (adapter instanceof StreamAdapter) {
            return ((StreamAdapter) adapter).getRawItemCount();
        } else {
            return adapter.getItemCount();
        }
    }

    /**
     * Number of items in the adapter set on this view.
     */
    private int getItemCount() {
        RecyclerView.Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The stream layout is closest to an index of -1 for the start of the stream, or 0+ as a card
     * scrolls under the clock.
     */
    private int getClosestIndex() {
        return getLayoutManager().getCurrentIndex();
    }

    /**
     * Returns whether the stream is currently in the "home" position.
     */
    public boolean isInHomePosition() {
        // The home position has no current index, reported as NO_POSITION (-1).
        return getClosestIndex() == RecyclerView.NO_POSITION;
    }

    /* package */ void setAmbientModeOnCards(boolean ambientMode, boolean lowBitAmbient) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must have a StreamCardHolder, or the cast throws.
            StreamElement streamElement = getCardForView(getChildAt(i));
            streamElement.setAmbientMode(ambientMode, lowBitAmbient);
        }
        // The adapter flags let cards bound later pick up the same mode.
        if (mAdapter != null) {
            mAdapter.mAmbientMode = ambientMode;
            mAdapter.mLowBitAmbient = lowBitAmbient;
        }
    }

    /**
     * Retrieves the StreamCard at the given adapter {@code position} or null if there isn't one.
     */
    /* package */ StreamCard getCardAtAdapterPosition(int position) {
        return getCardForHolder((StreamCardHolder) findViewHolderForAdapterPosition(position));
    }

    /**
     * Retrieves the StreamCard at layout position 0 or null if there isn't one.
     */
    /* package */ StreamCard getCardAtLayoutPosition() {
        return getCardForHolder((StreamCardHolder) findViewHolderForPosition(0));
    }

    private static StreamCard getCardForHolder(StreamCardHolder viewHolder) {
        return viewHolder == null
                ? null
                : viewHolder.mCard instanceof StreamCard
                        ? (StreamCard) viewHolder.mCard : null;
    }

    /* package */ StreamElement getCardForView(View view) {
        return ((StreamCardHolder) getChildViewHolder(view)).mCard;
    }

    /**
     * Allows the StreamLayout to be frozen during scrolling to avoid jumps when large updates
     * arrive.
     */
    /* package */ void setDeferUpdates(boolean deferUpdates) {
      // Clearing the flag releases the pending callback only if no stream, clock or clear-all
      // animation is running. Otherwise itemAnimationsFinished or the end of the hide-clock
      // animation releases it.
      mDeferUpdates = deferUpdates;
      maybeRunDeferredUpdateCallback();
    }

    /* package */ void maybeRunDeferredUpdateCallback() {
        // Posted rather than run inline, because this is reached from animator and layout
        // callbacks. Clearing both fields makes the callback run at most once.
        if (!shouldDeferUpdate() && mDeferredUpdateCallback != null) {
            post(mDeferredUpdateCallback);
            mDeferredUpdateCallback = null;
            mDeferredUpdateCallbackTimestamp = null;
        }
    }

    /**
     * If deferred updates are enabled register the callback to be ran when the update is released
     * and return true, otherwise return false immediately.
     */
    @Override
    public boolean shouldDeferUpdate(Runnable callback) {
        // Only one deferred callback is kept, and a newer one replaces the older. The timestamp is
        // refreshed on every registration, so the watchdog throws only when more than 2 minutes
        // (120000 ms) pass between two deferrals with no release in between.
        if (shouldDeferUpdate()) {
            // There can be only one deferred update callback.
            if (mDeferredUpdateCallbackTimestamp != null
                    && (SystemClock.elapsedRealtime() - mDeferredUpdateCallbackTimestamp)
                    > DEFER_UPDATES_WATCHDOG_THRESHOLD_MS) {
                throw new IllegalStateException("Updates deferred too long");
            }
            mDeferredUpdateCallback = callback;
            mDeferredUpdateCallbackTimestamp = SystemClock.elapsedRealtime();
            return true;
        }
        return false;
    }

    private boolean shouldDeferUpdate() {
        return mDeferUpdates || isAnimatingStreamOrClock();
    }

    @Override
    public boolean navigateIn() {
        int closestIndex = getClosestIndex();
        if (closestIndex != RecyclerView.NO_POSITION && closestIndex < getItemCount()) {
            StreamCard card = getCardAtAdapterPosition(closestIndex);
            if (card != null) {
                card.mContentsClickListener.onClick(card.mContainer);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean smoothScrollToNextPosition() {
        // At home the closest index is -1, so the next position is 0.
        int nextIndex = getClosestIndex() + 1;
        if (nextIndex < getItemCount()) {
            smoothScrollToPosition(nextIndex);
        } else {
            // Already at the end; show the bottom glow instead.
            mAuxiliaryEdgeGlowBottom.onAbsorb(10000);
            invalidateBottomGlow();
        }
        return true;
    }

    @Override
    public boolean smoothScrollToPreviousPosition() {
        int closestIndex = getClosestIndex();
        // At home there is nothing before, so this returns false. From index 0 it goes home to -1.
        if (closestIndex >= 0) {
            smoothScrollToPosition(closestIndex - 1);
            return true;
        }
        return false;
    }

    /**
     * Enter the StreamLayout's "interactive mode".
     */
    public void enterInteractiveMode() {
        clearStaleViews();

        mItemAnimator.mAmbientMode = false;

        mInteractiveMode = true;
        setAmbientModeOnCards(false, mLowBitAmbient);

        mPreviewer.mInteractive = true;

        if (mPreviewer.mStreamLayout.hasCards()) {
            if (mPreviewer.mStreamLayout.isInHomePosition()) {
                // Show peek for the correct card.
                StreamItemMetadata peekedItem = mPreviewer.mStreamLayout.getMetadataForTopItem();
                if (mPreviewer.mStreamPreviewModeLogic.shouldPeek(peekedItem)) {
                    mPreviewer.mHideyPeekController.hideyPeek();
                }
            } else {
                mPreviewer.mStreamLayout.getMetadataForTopItem().mMayHideyPeek = false;
            }
        }

        mBackground.mScrimView.setBackgroundColor(
                mBackground.mContext.getColor(R.color.w2_stream_clock_bgd));
        mBackground.mTrayView.setBackgroundColor(
                mBackground.mContext.getColor(R.color.w2_notification_tray_bgd));

        // If the clock is showing, run a clock hiding animation.
        boolean animatingClock = false;
        // The hide animation runs only when the clock is showing, index 0 is current and its card
        // is bound.
        if (getLayoutManager().mShowingClock) {
            int currentIndex = getClosestIndex();
            if (currentIndex == 0) {
                StreamCard centerCard = getCardAtAdapterPosition(currentIndex);
                if (centerCard != null) {
                    TextClock clock = mClock.mTextClock;
                    AnimatorSet hideClockSet = new AnimatorSet();

                    // Reveal the card from below its peek height while fading out the clock.
                    View container = centerCard.mContainer;
                    ObjectAnimator clipAnimator = ObjectAnimator.ofObject(container, "clipBounds",
                            new RectEvaluator(new Rect()),
                            new Rect(0, centerCard.mIconController.getPeekHeight(),
                                    container.getWidth(), container.getHeight()),
                            new Rect(0, 0, container.getWidth(), container.getHeight()));
                    clipAnimator.setDuration(450);
                    clipAnimator.setInterpolator(new LinearOutSlowInInterpolator());
                    ValueAnimator clockFadeAnimator = new ValueAnimator();
                    clockFadeAnimator.setFloatValues(1.0f, 0.0f);
                    clockFadeAnimator.addUpdateListener(animator -> DrawUtil.setAcceleratedAlpha(
                            clock, (float) animator.getAnimatedValue()));
                    clockFadeAnimator.setDuration(433);
                    clockFadeAnimator.setInterpolator(new FastOutLinearInInterpolator());
                    AnimatorSet.Builder builder = hideClockSet.play(clipAnimator)
                            .with(clockFadeAnimator);

                    View icon = ((StreamCardIconController) centerCard.mIconController).mIcon;
                    View secondaryIcon = centerCard.mIconController.getSecondaryIconView();
                    float pivotX;
                    float pivotY;
                    if (icon != null) {
                        // Grow the icon from its center.
                        pivotX = icon.getPivotX();
                        pivotY = icon.getPivotY();
                        icon.setPivotX(icon.getWidth() / 2.0f);
                        icon.setPivotY(icon.getHeight() / 2.0f);
                        ObjectAnimator iconScaleX =
                                ObjectAnimator.ofFloat(icon, "scaleX", 0.0f, 1.0f);
                        iconScaleX.setStartDelay(200);
                        iconScaleX.setDuration(300);
                        iconScaleX.setInterpolator(new LinearOutSlowInInterpolator());
                        ObjectAnimator iconScaleY =
                                ObjectAnimator.ofFloat(icon, "scaleY", 0.0f, 1.0f);
                        iconScaleY.setStartDelay(200);
                        iconScaleY.setDuration(300);
                        iconScaleY.setInterpolator(new LinearOutSlowInInterpolator());
                        ValueAnimator iconFade = new ValueAnimator();
                        iconFade.setFloatValues(0.0f, 1.0f);
                        iconFade.addUpdateListener(
                                animator -> icon.setAlpha((float) animator.getAnimatedValue()));
                        iconFade.setStartDelay(200);
                        iconFade.setDuration(100);
                        iconFade.setInterpolator(new FastOutSlowInInterpolator());
                        builder.with(iconScaleX).with(iconScaleY).with(iconFade);
                        // Start values are applied now so the icon stays hidden through the set
                        // delay and its own 200 ms delay.
                        icon.setScaleX(0.0f);
                        icon.setScaleY(0.0f);
                        icon.setAlpha(0.0f);
                    } else {
                        pivotX = 0.0f;
                        pivotY = 0.0f;
                    }

                    if (secondaryIcon != null) {
                        // Grow the secondary icon from its bottom while it orbits into place.
                        secondaryIcon.setPivotX(secondaryIcon.getWidth() / 2.0f);
                        secondaryIcon.setPivotY(secondaryIcon.getHeight());
                        ObjectAnimator secondaryScaleX =
                                ObjectAnimator.ofFloat(secondaryIcon, "scaleX", 0.6f, 1.0f);
                        secondaryScaleX.setStartDelay(433);
                        secondaryScaleX.setDuration(300);
                        secondaryScaleX.setInterpolator(new LinearOutSlowInInterpolator());
                        ObjectAnimator secondaryScaleY =
                                ObjectAnimator.ofFloat(secondaryIcon, "scaleY", 0.6f, 1.0f);
                        secondaryScaleY.setStartDelay(433);
                        secondaryScaleY.setDuration(300);
                        secondaryScaleY.setInterpolator(new LinearOutSlowInInterpolator());
                        int orbitTranslateX = secondaryIcon.getContext().getResources()
                                .getDimensionPixelOffset(
                                        R.dimen.w2_stream_satellite_icon_orbit_translate_x);
                        int orbitTranslateY = secondaryIcon.getContext().getResources()
                                .getDimensionPixelOffset(
                                        R.dimen.w2_stream_satellite_icon_orbit_translate_y);
                        ObjectAnimator secondaryTranslateX = ObjectAnimator.ofFloat(secondaryIcon,
                                "translationX", orbitTranslateX, 0.0f);
                        secondaryTranslateX.setStartDelay(233);
                        secondaryTranslateX.setDuration(200);
                        secondaryTranslateX.setInterpolator(new LinearInterpolator());
                        ObjectAnimator secondaryTranslateYOut = ObjectAnimator.ofFloat(
                                secondaryIcon, "translationY", 0.0f, orbitTranslateY);
                        secondaryTranslateYOut.setStartDelay(233);
                        secondaryTranslateYOut.setDuration(200);
                        secondaryTranslateYOut.setInterpolator(new LinearInterpolator());
                        ObjectAnimator secondaryTranslateYIn = ObjectAnimator.ofFloat(
                                secondaryIcon, "translationY", orbitTranslateY, 0.0f);
                        secondaryTranslateYIn.setStartDelay(433);
                        secondaryTranslateYIn.setDuration(300);
                        secondaryTranslateYIn.setInterpolator(new LinearOutSlowInInterpolator());
                        builder.with(secondaryScaleX).with(secondaryScaleY)
                                .with(secondaryTranslateX).with(secondaryTranslateYOut)
                                .with(secondaryTranslateYIn);
                        // Only translationX is preset. The outward translationY animator starts
                        // from 0, the current value.
                        secondaryIcon.setScaleX(0.6f);
                        secondaryIcon.setScaleY(0.6f);
                        secondaryIcon.setTranslationX(orbitTranslateX);
                    }

                    hideClockSet.addListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Restore the icon's original pivot.
                            if (icon != null) {
                                icon.setPivotX(pivotX);
                                icon.setPivotY(pivotY);
                            }
                        }
                    });
                    // Timeline after the 500 ms set delay: the clip runs 0 to 450 ms and the clock
                    // fade 0 to 433 ms. The icon grows from 200 to 500 ms and fades in from 200 to
                    // 300 ms. The secondary icon moves out from 233 to 433 ms, then moves back and
                    // grows from 433 to 733 ms, about 1233 ms after start in all.
                    hideClockSet.setStartDelay(500);

                    mHideClockAnimator = hideClockSet;
                    mHideClockAnimator.addListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            // Until this runs, mHideClockAnimator counts as started, so touches
                            // are ignored, layouts are dropped and updates are deferred.
                            getLayoutManager().mShowingClock = false;
                            mHideClockAnimator = null;

                            // There may be updates deferred from the animation.
                            maybeRunDeferredUpdateCallback();

                            mClock.hide();
                        }
                    });
                    mHideClockAnimator.start();
                    animatingClock = true;
                }
            }
        }

        // With no clock animation, the clock state is cleared at once.
        if (!animatingClock) {
            getLayoutManager().mShowingClock = false;
            mClock.hide();
        }
    }

    /**
     * Preview the top of the stream.
     */
    public void previewFirstCard() {
        if (!mInteractiveMode) {
            // When not interactive, show the clock before scrolling to the first card.
            getLayoutManager().mShowingClock = true;
            mClock.mTextClock.setVisibility(View.VISIBLE);
            DrawUtil.setAcceleratedAlpha(mClock.mTextClock, 1.0f);
        }
        smoothScrollToPosition(0);
    }

    /**
     * Hides all the cards and clears the stream. If there is an end card, run the animation fading
     * out the background and the clear-all icon before clearing the stream.
     */
    @Override
    public void clearAll() {
        // The holder is found before jumping home, while the closest index still names the
        // centered element.
        StreamCardHolder holder =
                (StreamCardHolder) findViewHolderForAdapterPosition(getClosestIndex());
        scrollToPosition(-1);
        if (holder != null && holder.mCard instanceof StreamEndElement) {
            // While this animator is started, isAnimatingStreamOrClock holds, and the adapter is
            // cleared only when it ends.
            mClearAllAnimator = animateRemoval(holder.mCard);
            mClearAllAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    mAdapter.clearAll();
                }
            });
            holder.mCard.setCentered(false, true);
            mClearAllAnimator.start();
        } else {
            mAdapter.clearAll();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!mAuxiliaryEdgeGlowBottom.isFinished()) {
            final int restoreCount = canvas.save();
            final int width = getWidth();
            final int height = getHeight();

            // The edge effect draws along the top edge. Translating and then rotating 180 degrees
            // about (width, 0) maps it onto the bottom edge.
            canvas.translate(-width, height);
            canvas.rotate(180, width, 0);
            mAuxiliaryEdgeGlowBottom.setSize(width, height);
            // True means the glow is still animating, so another frame is requested.
            if (mAuxiliaryEdgeGlowBottom.draw(canvas)) {
                invalidateBottomGlow();
            }
            canvas.restoreToCount(restoreCount);
        }
    }

    private void invalidateBottomGlow() {
        int glowHeight = mAuxiliaryEdgeGlowBottom.getMaxHeight();
        // A max height of 0 invalidates the full view height.
        glowHeight = glowHeight == 0 ? getHeight() : glowHeight;
        invalidate(0, getHeight() - getPaddingBottom() - glowHeight, getWidth(), getHeight());
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        // Accessibility events are forwarded only from the centered card.
        return getCardForView(child).isCentered()
                ? super.onRequestSendAccessibilityEvent(child, event)
                : false;
    }

    /**
     * Gets the metadata of the top item in the stream.
     */
    public StreamItemMetadata getMetadataForTopItem() {
        // Returns null when no adapter has been assigned to mAdapter.
        return mAdapter == null ? null : mAdapter.getMetadata(0);
    }

    @Override
    public void itemAnimationsStarted() {
        mScrollBarDecorator.fadeInScrollBar();
    }

    @Override
    public void itemAnimationsFinished() {
        // There may be updates deferred from the animation.
        maybeRunDeferredUpdateCallback();
        // Turn off scroll bar
        mScrollBarDecorator.fadeOutScrollBar();
    }

    /**
     * @return whether the position corresponds to the one that is currently centered in the stream.
     */
    @Override
    public boolean isCurrentPosition(int position) {
        return getClosestIndex() == position;
    }

    /**
     * Creates the animator for the removal of {@code card}.
     */
    @Override
    public StreamCardAnimator animateRemoval(StreamElement card) {
        // Read before updateCardRemoval changes the layout manager's position.
        final boolean atHome = getLayoutManager().getPosition() == -1.0f;

        // Update the position immediately so the observed position listeners get a final update.
        StreamLayoutManager layoutManager = getLayoutManager();
        // A pending layout request is dropped so the removal starts from fraction 0 without a
        // layout in between.
        layoutManager.removeCallbacks(layoutManager.mRequestLayoutRunnable);
        layoutManager.updateCardRemoval(card, 0, false /* requestLayout */);

        // Animate the removal.
        StreamCardAnimator reverseAnimator = new StreamCardAnimator(
                (fraction, requestLayout) ->
                        layoutManager.updateCardRemoval(card, fraction, requestLayout));

        if (atHome) {
            reverseAnimator.setDuration(450);
            // At home the reported position slides from 0 to -1 over 450 ms; halfway it reports
            // -0.5.
            reverseAnimator.addUpdateListener(
                    animator -> notifyScrollPosition(0 - animator.getAnimatedFraction()));
        }

        return reverseAnimator;
    }

    /**
     * @return a StreamCardAnimator that animates the entry for {@code newCard}.
     */
    @Override
    public StreamCardAnimator animateNewCardEntry(final StreamCard newCard) {
        StreamLayoutManager layoutManager = getLayoutManager();
        // Same as in animateRemoval: a queued layout must not run before the entry starts at
        // fraction 0.
        layoutManager.removeCallbacks(layoutManager.mRequestLayoutRunnable);

        // Ensures the manager is updated with an initial progress value of 0.
        layoutManager.updateNewCardEntry(newCard,0 /* fraction */, false /* requestLayout */);

        return new StreamCardAnimator(
                (float fraction, boolean requestLayout) -> {
                    layoutManager.updateNewCardEntry(newCard, fraction, requestLayout);
                });
    }

    /**
     * Same as RecyclerView.requestLayout(), but optimized to avoid dispatching unnecessary layouts
     * when animations are in progress.
     */
    @Override
    public void requestLayout() {
        // Requests during animations are dropped, not queued. The layout manager may still be null
        // here before the constructor sets it.
        if (getLayoutManager() != null && !isAnimatingStreamOrClock()) {
            super.requestLayout();
        }
    }

    /**
     * If animating, we want to avoid making calls into layout, but we still may need to update the
     * drawing and visibility of individual views.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        clearStaleViews();
        // Do not call layout during animations, otherwise animations will get preempted or fail.
        if (getLayoutManager() != null && !isAnimatingStreamOrClock()) {
            super.onLayout(changed, l, t, r, b);
        }
    }

    private void clearStaleViews() {
        // Skipped while RecyclerView animations run, because holders being animated out have no
        // adapter position.
        if (isAnimating()) {
            return;
        }
        // Clear views whose holders have no adapter position.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.ViewHolder holder = getChildViewHolder(child);
            if (holder != null) {
                // Any holder still attached is made recyclable again before it may be removed.
                if (!holder.isRecyclable()){
                    holder.setIsRecyclable(true);
                }
                // If the view has no adapter position, remove it.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    getLayoutManager().removeView(child);
                    // Removing a child shifts the later ones down, so the same index is checked
                    // again.
                    --i;
                }
            }
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.println("StreamLayout");
        writer.increaseIndent();

        // Info from the StreamLayout itself.
        writer.printPair("mDeferUpdates", mDeferUpdates);
        writer.printPair("mLastPosition", mLastPosition);
        writer.printPair("mInteractiveMode", ! mInteractiveMode);
        writer.printPair("mTouchExplorationEnabled", mTouchExplorationEnabled);
        writer.printPair("mDeferredUpdateCallbackTimestamp", mDeferredUpdateCallbackTimestamp);
        writer.print("\n");
        writer.printPair("ignoreTouchEvents", ignoreTouchEvents());
        writer.printPair("mIgnoreCurrentTouchGesture", mIgnoreCurrentTouchGesture);
        writer.print("\n");

        writer.printPair("isAnimating", isAnimating());
        writer.printPair("mHideClockAnimator started",
                mHideClockAnimator != null && mHideClockAnimator.isStarted());
        writer.printPair("mHideClockAnimator running",
                mHideClockAnimator != null && mHideClockAnimator.isRunning());
        writer.printPair("mScrollAnimator running",
                mScrollAnimator != null && mScrollAnimator.isRunning());
        writer.print("\n");

        writer.println("mItemAnimator");
        mItemAnimator.dumpState(writer, verbose);

        writer.println("View holders:");
        writer.increaseIndent();
        for (int i = 0; i < getChildCount(); i++) {
            RecyclerView.ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null) {
                writer.println(holder);
            }
        }
        writer.decreaseIndent();

        if (mAdapter != null) {
            mAdapter.dumpState(writer, verbose);
        }

        // More info from the stream layout manager.
        getLayoutManager().dumpState(writer, verbose);

        // Info from the previewer.
        writer.println("StreamPreviewer");
        writer.increaseIndent();
        writer.printPair("mode", mPreviewer.mStreamPreviewModeLogic.mMode);
        writer.printPair("mInteractive", mPreviewer.mInteractive);
        writer.printPair("paused", mPreviewer.mPaused);
        if (mPreviewer.mStreamLayout.hasCards()) {
            writer.printPair("top-item-ageMs",
                    String.valueOf(mPreviewer.mStreamLayout.getMetadataForTopItem()
                            .getStreamItemForAlerting().getAgeMs()));
            writer.printPair("top-item-metadata",
                    mPreviewer.mStreamLayout.getMetadataForTopItem().toString());
        }
        writer.print("\n");
        writer.decreaseIndent();

        mRotaryScrollHandler.dumpState(writer, verbose);
        mLaunchTransition.drawable.dumpState(writer, verbose);

        writer.decreaseIndent();
    }

    public void setPaused(boolean paused) {
        mPreviewer.mPaused = paused;
    }

    @Override
    public StreamLayoutManager getLayoutManager() {
        return (StreamLayoutManager) super.getLayoutManager();
    }

    /**
     * Listener for when a new stream item is centered.
     */
    public interface OnItemCenteredListener {
        public void onStreamItemCentered(StreamItem item);
    }

    /**
     * Listener for scroll position changes.
     */
    public interface OnPositionChangeListener {
        /**
         * @param position The new scroll position.
         */
        public void onPositionChange(float position);
   }

    /**
     * Receives the progress of entering the stream.
     */
    interface StreamEntryCallback {
        void setStreamEntryProgress(float progress);
    }

    public final StreamEntryCallback mStreamEntryCallback = new StreamEntryCallback() {
        @Override
        public void setStreamEntryProgress(final float p) {
            if (Log.isLoggable("StreamLayout", Log.DEBUG)) {
                Log.d("StreamLayout", "setStreamEntryProgress " + p);
            }

            float progress = p;
            if (mBackground != null) {
                // Accounts for the peeking card mode.
                StreamCard topCard = getCardAtAdapterPosition(0);
                if (topCard != null && topCard.mPeeking
                        && topCard.mContainer.getTop()
                                > getLayoutManager().getFadeEndPosition(topCard)) {
                    progress = 0f;  // Suppresses the background for the peeking card mode.
                }

                // Fade in the scrim over the second half and slide up the tray.
                StreamBackgroundUi background = mBackground;
                // The scrim fades in over the second half of entry: progress 0.5 gives 0 and 0.75
                // gives 0.5 before interpolation. The tray sits a full root height down at 0 and
                // reaches its place at 1.
                DrawUtil.setAcceleratedAlpha(background.mScrimView,
                        background.mInterpolator.getInterpolation(
                                MathUtil.clamp((progress - 0.5f) * 2.0f, 0.0f, 1.0f)));
                // The tray is removed from layout entirely at zero progress.
                background.mTrayView.setVisibility(progress > 0.0f ? View.VISIBLE : View.GONE);
                float rootHeight = background.mRootView.getHeight();
                background.mTrayView.setTranslationY(
                        (1.0f - background.mInterpolator.getInterpolation(progress)) * rootHeight);
            }

            // Fade the scroll bar's maximum alpha with the entry progress.
            mScrollBarDecorator.scrollBarMaxAlpha = p;

            // Hide clock when stream is not fully entered.
            if (p < 1) {
                mClock.hide();
            }
        }
    };
}
