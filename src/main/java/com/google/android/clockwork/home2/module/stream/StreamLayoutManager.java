/*
 * Lays out a vertical stream of cards around a fractional scroll position: a whole number centres
 * that card at full height with short hints of its neighbours, and -1 rests before card 0 with it
 * below the screen. Adapter changes, focus and accessibility requests record a target in
 * mPendingPosition, which the next non-pre-layout pass copies into mPosition; scrollVerticallyBy
 * instead moves mPosition directly. Each pass keeps cards floor(position)-1 through
 * ceil(position)+1 attached in ascending order, lays each out at focus height, then offsets and
 * clips it into the slot computeCardPositions derives. It also pushes expansion, centred flags and
 * stream-entry progress to the cards. An optional peek height adds a resting point after -1, and
 * one registered scroll animator may run at a time.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home2.module.stream.preview.StreamPreviewer;
import com.google.android.wearable.app.R;

import java.util.Arrays;

public final class StreamLayoutManager extends RecyclerView.LayoutManager implements Dumpable {
    /**
     * Receives stream-entry progress from positionCards and from CardUpdateCallback during entry
     * animations; when null, no progress is reported.
     */
    public StreamLayout.StreamEntryCallback mStreamEntryCallback;
    public final UniformSnappingDestinationCalculator mDestinationCalculator;
    public final int mNonFocusCardHeightPx;
    public final int mCardGapHeightPx;
    public final FastOutSlowInInterpolator mIconScalingInterpolator;
    public final int mPeekMargin;
    public final int mScreenHeightPx;
    public final int mFocusCardHeightPx;
    public final int mNonFocusCardContentsHeightPx;
    public final FastOutLinearInInterpolator mEntryProgressAnimationInterpolator;
    /**
     * Peek height in pixels including one peek margin (see setPeekHeight); 0 means no peek point,
     * and getPeekPosition then returns -1.
     */
    public int mPeekHeight = 0;
    public final Rect mTempClipBounds = new Rect();
    /**
     * Slot values from computeCardPositions: [0] top of a card a full step above, [1] top of the
     * card at the position, [2] that card's height, [3] bottom of the next card, [4] bottom of the
     * card after it. getCardTop and getCardBottom map card indexes onto them.
     */
    public final int[] mCardPositions = new int[5];
    /**
     * Scratch slots for removal and entry animation frames, so those frames leave mCardPositions,
     * which positionCards and dumpState read, untouched.
     */
    public final int[] mCardPositionsForRemovalAnimation = new int[5];
    public final SimpleAnimatorListener mScrollAnimationListener = new SimpleAnimatorListener() {
        @Override
        public final void onAnimationStart(Animator animator) {
            // Starting a second registered animator while one is tracked throws, so the running
            // one must end or be cancelled first; onAnimationEnd clears the field again.
            if (StreamLayoutManager.this.mAnimator != null) {
                throw new RuntimeException("Should not run multiple scroll animators simultaneously.");
            }
            StreamLayoutManager.this.mAnimator = animator;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            StreamLayoutManager.this.mAnimator = null;
        }
    };
    /**
     * Applied position in cards: n centres card n, fractions lie between two cards, and -1 is the
     * rest point before card 0 and the lower bound wherever the position is clamped.
     */
    public float mPosition = -1.0f;
    /**
     * Target copied into mPosition by the next onLayoutChildren outside pre-layout; getPosition
     * reports it first, so callers see the target before layout runs.
     */
    public Float mPendingPosition = null;
    public StreamPreviewer mPreviewer;
    /**
     * Registered scroll animator currently running, if any; positionCards checks its interpolator
     * to flag flings.
     */
    public Animator mAnimator;
    /**
     * When true, positionCards pushes each card's top edge down by that card's peek height.
     */
    public boolean mShowingClock;
    /**
     * Posted in place of a direct requestLayout when a scroll is requested while a layout is being
     * computed.
     */
    public final Runnable mRequestLayoutRunnable = new Runnable() {
        @Override
        public final void run() {
            requestLayout();
        }
    };

    /**
     * All card sizes derive from screen height; for example a 400 px screen with 40 px hints gives
     * a 320 px focused card, leaving one hint above and one below it.
     */
    StreamLayoutManager(Context context) {
        Resources resources = context.getResources();
        mScreenHeightPx = resources.getDisplayMetrics().heightPixels;
        mNonFocusCardHeightPx = resources.getDimensionPixelSize(R.dimen.w2_stream_card_hint_height);
        mCardGapHeightPx = resources.getDimensionPixelSize(R.dimen.w2_stream_card_gap_height);
        mPeekMargin = resources.getDimensionPixelSize(R.dimen.w2_stream_hidey_peek_margin);

        mFocusCardHeightPx = mScreenHeightPx - (mNonFocusCardHeightPx << 1);
        // Both base arguments are the focus height, so the fraction resolves against it whether
        // the resource is a plain or a parent fraction.
        mNonFocusCardContentsHeightPx = (int) resources.getFraction(
                R.fraction.w2_stream_card_hint_contents_fraction, mFocusCardHeightPx, mFocusCardHeightPx);
        mDestinationCalculator = new UniformSnappingDestinationCalculator();

        mIconScalingInterpolator = new FastOutSlowInInterpolator();
        mEntryProgressAnimationInterpolator = new FastOutLinearInInterpolator();
    }

    /**
     * Every generated params object carries the focus height, the size fillViews lays each child
     * out at.
     */
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new StreamLayoutManager$LayoutParams(layoutParams, mFocusCardHeightPx);
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attributeSet) {
        return new StreamLayoutManager$LayoutParams(context, attributeSet, mFocusCardHeightPx);
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        return layoutParams instanceof StreamLayoutManager$LayoutParams;
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    /**
     * Without a peek point, or once past 0, this rounds the position; otherwise it splits at half
     * the peek position. With peek -0.8, position -0.3 gives card 0 and -0.5 gives -1.
     */
    public final int getCurrentIndex() {
        float f = getPeekPosition();
        float f2 = getPosition();
        return (f == -1.0f || f2 > 0.0f) ? Math.round(f2) : (f2 > f / 2.0f ? 0 : -1);
    }

    /**
     * True only when a peek point exists and the position would settle onto it.
     */
    public final boolean isInPeekPosition() {
        float f2 = getPeekPosition();
        return f2 != -1.0f && getNearestSettlingPoint() == f2;
    }

    /**
     * Prefers the pending target, so it reflects scrolls requested since the last layout.
     */
    public final float getPosition() {
        return this.mPendingPosition == null ? mPosition : mPendingPosition;
    }

    /**
     * Settled means no animator is running and the position sits exactly on the peek point or on
     * the card getCurrentIndex picks; any fraction between cards counts as unsettled.
     */
    final boolean isSettled() {
        boolean z = false;
        if (mAnimator == null || !mAnimator.isRunning()) {
            float f = getPeekPosition();
            float f2 = getPosition();
            if (f != -1.0f && f2 == f) {
                z = true;
            } else if (f2 == getCurrentIndex()) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }

    /**
     * Keeps the same card on screen when items are inserted at or before it, moving the target on
     * by the inserted count, capped at the last item.
     */
    @Override
    public final void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        int currentIndex = getCurrentIndex();
        boolean onTopStreamItemInsertedOrChanged = false;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A top insert is offered to the previewer first, and a true return leaves the position
        // alone; an empty raw stream only logs an error.
        if (positionStart == 0) {
            if (getRawNumItems(adapter) == 0) {
                StringBuilder sb = new StringBuilder(98);
                sb.append("onTopStreamItemInsertedOrChanged() received with an empty stream. Current position is ");
                sb.append(currentIndex);
                sb.append(".");
                Log.e("StreamLayoutManager", sb.toString());
            } else {
                StreamPreviewer streamPreviewer = mPreviewer;
                onTopStreamItemInsertedOrChanged = streamPreviewer.onTopStreamItemInsertedOrChanged();
            }
        }
        // The count check skips the shift when the insert covers every raw item. For example, at
        // card 2, inserting 3 items at 1 targets card 5.
        if (!onTopStreamItemInsertedOrChanged && positionStart <= currentIndex && itemCount < getRawNumItems(adapter)) {
            scrollToPosition(Math.min(currentIndex + itemCount, adapter.getItemCount() - 1), recyclerView.isComputingLayout());
        }
    }

    /**
     * Only a change to the top item matters: it goes to the previewer, whose return value is
     * ignored here, or is logged as an error when the raw stream is empty.
     */
    @Override
    public final void onItemsUpdated(RecyclerView recyclerView, int positionStart, int i) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (positionStart != 0) {
            return;
        }
        if (getRawNumItems(adapter) != 0) {
            mPreviewer.onTopStreamItemInsertedOrChanged();
            return;
        }
        int i2 = getCurrentIndex();
        StringBuilder sb = new StringBuilder(98);
        sb.append("onTopStreamItemInsertedOrChanged() received with an empty stream. Current position is ");
        sb.append(i2);
        sb.append(".");
        Log.e("StreamLayoutManager", sb.toString());
    }

    /**
     * The third parameter is the removed count. A top removal first ends any hidey peek; when the
     * previewer is not interactive and the stream layout is away from home, the stream returns to
     * -1.
     */
    @Override
    public final void onItemsRemoved(RecyclerView recyclerView, int positionStart, int future) {
        boolean inPeekPosition = false;
        if (positionStart == 0) {
            StreamPreviewer streamPreviewer = mPreviewer;
            streamPreviewer.mHideyPeekController.endHideyPeek(false);
            inPeekPosition = !streamPreviewer.mInteractive && !streamPreviewer.mStreamLayout.isInHomePosition();
        }
        int currentIndex = getCurrentIndex();
        // Removals that start after the current card leave the position unchanged.
        if (!inPeekPosition && positionStart > currentIndex) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        if (inPeekPosition) {
            scrollToPositionAndUpdateRecyclerViewIfNotAnimating(-1.0f, recyclerView);
        } else if (positionStart + future <= itemCount && positionStart + future <= currentIndex) {
            scrollToPosition(currentIndex - future, recyclerView.isComputingLayout());
        } else {
            // The range covers the current card, so the target is the index of the last removed
            // item, capped at the last raw item; at card 3, removing 2 items at 2 targets index 3.
            int lastRemoved = positionStart + future - 1;
            int rawNumItems = getRawNumItems(adapter);
            scrollToPositionAndUpdateRecyclerViewIfNotAnimating(lastRemoved >= rawNumItems ? rawNumItems - 1 : lastRemoved, recyclerView);
        }
    }

    /**
     * Parameters are the from index, the to index and the item count. Moves are first offered to
     * the previewer, and a true return skips any adjustment.
     */
    @Override
    public final void onItemsMoved(RecyclerView recyclerView, int i, int i2, int i3) {
        if (mPreviewer.onTopStreamItemInsertedOrChanged()) {
            return;
        }
        int currentIndex = getCurrentIndex();
        // When the current card is inside the moved block it follows the block; moving 3 items
        // from 2 to 6 while at card 3 targets card 7.
        if (i <= currentIndex && i + i3 > currentIndex) {
            scrollToPosition((currentIndex - i) + i2, recyclerView.isComputingLayout());
        } else if (i < currentIndex && i2 >= currentIndex) {
            scrollToPosition(currentIndex - i3, recyclerView.isComputingLayout());
        } else if (i > currentIndex && i2 <= currentIndex) {
            scrollToPosition(currentIndex + i3, recyclerView.isComputingLayout());
        }
        // A block from wholly before the current card that lands straddling it matches no branch
        // above, so the position is kept and only a warning is logged.
        if (i < currentIndex && i + i3 < currentIndex && i2 < currentIndex && i2 + i3 > currentIndex) {
            StringBuilder sb = new StringBuilder(137);
            sb.append("Unusual onItemRangeMoved call received. fromPosition=");
            sb.append(i);
            sb.append(" toPosition=");
            sb.append(i2);
            sb.append(" itemCount=");
            sb.append(i3);
            sb.append(" currentPosition=");
            sb.append(currentIndex);
            Log.w("StreamLayoutManager", sb.toString());
        }
    }

    /**
     * StreamAdapter reports a raw count separately from getItemCount; the emptiness, insert-size
     * and removal-cap checks use the raw one.
     */
    private static int getRawNumItems(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof StreamAdapter) {
            return ((StreamAdapter) adapter).getRawItemCount();
        }
        return adapter.getItemCount();
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (Log.isLoggable("StreamLayoutManager", 3)) {
            Log.d("StreamLayoutManager", "onLayoutChildren");
            if (mPendingPosition != null && state.mInPreLayout) {
                Log.d("StreamLayoutManager", "mPendingPosition set in prelayout");
            }
        }
        // The pending position is applied in every layout pass except pre-layout.
        if (mPendingPosition != null && !state.mInPreLayout) {
            if (Log.isLoggable("StreamLayoutManager", 3)) {
                Log.d("StreamLayoutManager", "not in preLayout, applying pending position");
            }
            mPosition = mPendingPosition;
            mPendingPosition = null;
        }
        // Predictive-animation passes lay out even with no items. Otherwise an empty stream drops
        // every view, and positionCards still runs so stream-entry progress is reported.
        if (state.getItemCount() != 0 || state.mRunPredictiveAnimations) {
            detachAndScrapAttachedViews(recycler);
            fillViews(recycler, state);
            positionCards();
            return;
        }
        removeAndRecycleAllViews(recycler);
        positionCards();
    }

    /**
     * Rebuilds the children as exactly the in-range cards in ascending adapter order.
     * positionCards, setCenteredAndSettledStatesOnCards and findViewByPosition rely on that order
     * to map a child index to a card.
     */
    private final void fillViews(RecyclerView.Recycler recycler, RecyclerView.State state) {
        SparseArray<View> sparseArray = new SparseArray<>(getChildCount());
        // Current children are keyed by adapter position and detached, so cards still in range are
        // reattached rather than fetched again.
        if (getChildCount() != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                sparseArray.put(getPosition(childAt), childAt);
            }
            for (int i2 = 0; i2 < sparseArray.size(); i2++) {
                detachView(sparseArray.valueAt(i2));
            }
        }
        // Walks floor(position)-1 through ceil(position)+1, stopping at the item count: at 2 that
        // is cards 1 to 3, at 2.5 cards 1 to 4, and at -1 only card 0 after skipping negatives.
        for (int firstVisibleCard = firstVisibleCard(mPosition); firstVisibleCard <= lastVisibleCard(mPosition) && firstVisibleCard < state.getItemCount(); firstVisibleCard++) {
            if (firstVisibleCard >= 0) {
                View view = sparseArray.get(firstVisibleCard);
                if (view == null) {
                    View viewForPosition = recycler.getViewForPosition(firstVisibleCard);
                    addView(viewForPosition);
                    // A view from the recycler that is still in the map is removed from it, so the
                    // cleanup loop cannot recycle a view that is now attached.
                    int indexOfValue = sparseArray.indexOfValue(viewForPosition);
                    if (indexOfValue >= 0) {
                        sparseArray.removeAt(indexOfValue);
                    }
                    measureChildWithMargins(viewForPosition, 0, 0);
                    // Each card is laid out full width at focus height at the origin;
                    // positionCards later offsets and clips it into its slot.
                    layoutDecorated(viewForPosition, 0, 0, getWidth(), mFocusCardHeightPx);
                } else {
                    attachView(view);
                    sparseArray.remove(firstVisibleCard);
                }
            }
        }
        // Views left over are no longer visible.
        for (int i3 = 0; i3 < sparseArray.size(); i3++) {
            recycler.recycleView(sparseArray.valueAt(i3));
        }
    }

    /**
     * Places and clips every attached card from the current slots, then updates each card's
     * expansion, the centred and settled flags, and stream-entry progress.
     */
    private final void positionCards() {
        // Fractional part of the position; for -0.25 it is 0.75, because floor gives -1.
        float floor = mPosition - ((float) Math.floor((double) mPosition));
        int[] iArr = mCardPositions;
        // Below 0 the central point starts at the full screen height, so at -1 card 0 sits just
        // under the screen.
        boolean z = mPosition < 0.0f;
        computeCardPositions(iArr, floor, z);
        // Child index equals card index minus the first non-negative card, the order fillViews
        // attaches them in.
        for (int max = Math.max(0, firstVisibleCard(mPosition)); max <= lastVisibleCard(mPosition) && max - Math.max(0, firstVisibleCard(mPosition)) < getChildCount(); max++) {
            View childAt = getChildAt(max - Math.max(0, firstVisibleCard(mPosition)));
            StreamElement streamElement = ((StreamLayoutManager$LayoutParams) childAt.getLayoutParams()).mStreamElement;
            // Cards at or before the position are pinned by their bottom edge and clipped from the
            // top, so their lower part shows; later cards are pinned by their top edge and show
            // their upper part.
            boolean z2 = ((float) max) <= mPosition;
            int cardTop = getCardTop(max, mCardPositions);
            int cardBottom = getCardBottom(max, mCardPositions);
            // The clock shift only moves the top edge, which for bottom-pinned cards shortens the
            // visible part instead of moving the card.
            if (mShowingClock) {
                cardTop += streamElement.getPeekHeight();
            }
            boolean z3 = z2;
            positionAndClipCard(childAt, cardTop, cardBottom, z2, z3);
            float peekPosition = getPeekPosition();
            // Expansion is 1 for the centred card and falls linearly to 0 one card away.
            float max2 = Math.max(0.0f, 1.0f - Math.abs(mPosition - ((float) max)));
            // For card 0 with a peek point, expansion is rescaled to reach 0 at the peek position
            // instead of at -1; with peek -0.5 and position -0.25, 0.75 becomes 0.5.
            if (max == 0 && max2 > 0.0f && peekPosition != -1.0f) {
                max2 = MathUtil.clamp(1.0f - ((1.0f - max2) / (-peekPosition)), 0.0f, 1.0f);
            }
            // Flags frames driven by a running animator whose interpolator is a SnappingFlinger.
            boolean z4 = mAnimator != null && (mAnimator.getInterpolator() instanceof SnappingFlinger);
            // Card top at which card 0's ramp below is still 0: the screen height less 1.2 times
            // the peek height and two peek margins.
            float peekHeight = ((float) mScreenHeightPx) - (streamElement.getPeekHeight() * 1.2f + ((float) (this.mPeekMargin << 1)));
            float fadeEndPosition = getFadeEndPosition(streamElement);
            // Scale goes through the icon interpolator from 1, when the card top is a fifth of the
            // screen less half the peek height, to 1.2 at the fade-end position, clamped to that
            // range.
            float f2 = mScreenHeightPx / 5 - streamElement.getPeekHeight() / 2;
            float interpolation = 1.0f + (0.20000005f * this.mIconScalingInterpolator.getInterpolation((((float) childAt.getTop()) - f2) / (fadeEndPosition - f2)));
            float clamp = MathUtil.clamp(interpolation, 1.0f, 1.2f);
            float f3 = 1.0f;
            // Only card 0 with the position below 0 gets a value other than 1, ramping from 0 at
            // the height above to 1 at the fade-end position.
            if (max == 0 && mPosition < 0.0f) {
                f3 = MathUtil.clamp((peekHeight - ((float) childAt.getTop())) / (peekHeight - fadeEndPosition), 0.0f, 1.0f);
            }
            // The fourth argument tells the card whether it lies after the current position.
            streamElement.setExpansion(max2, f3, clamp, mPosition < ((float) max), z4);
        }
        setCenteredAndSettledStatesOnCards();
        if (Log.isLoggable("StreamLayoutManager", 3)) {
            Log.d("StreamLayoutManager", "updateStreamEntryProgress");
        }
        if (mStreamEntryCallback != null) {
            int i = mScreenHeightPx;
            int cardTop2 = getCardTop(0.0f, mCardPositions);
            // Progress measures how far card 0's top has risen from the screen bottom toward the
            // hint height. It is 0 at -1, where that top is past the screen, and 1 at position 0,
            // where it sits at the hint height.
            float clamp2 = MathUtil.clamp(((float) (i - cardTop2)) / ((float) (mScreenHeightPx - mNonFocusCardHeightPx)), 0.0f, 1.0f);
            if (Log.isLoggable("StreamLayoutManager", 3)) {
                StringBuilder sb = new StringBuilder(44);
                sb.append("cardTop=");
                sb.append(cardTop2);
                sb.append(" progress=");
                sb.append(clamp2);
                Log.d("StreamLayoutManager", sb.toString());
            }
            mStreamEntryCallback.setStreamEntryProgress(clamp2);
        }
    }

    /**
     * Fills the five slots for step f from the card at the position toward the next. The current
     * card shrinks from focus to hint-contents height while the next grows, and their boundary
     * moves from the central start to the hint height. The current card is also lifted by up to
     * one gap.
     */
    private final void computeCardPositions(int[] iArr, float f, boolean z) {
        float centralPointStart = getCentralPointStart(z);
        float lerp = MathUtil.lerp(centralPointStart, (float) mNonFocusCardHeightPx, f);
        float lerp2 = MathUtil.lerp((float) mFocusCardHeightPx, (float) mNonFocusCardContentsHeightPx, f);
        float lerp3 = MathUtil.lerp((float) mNonFocusCardContentsHeightPx, (float) mFocusCardHeightPx, f);
        float lerp4 = MathUtil.lerp(0.0f, (float) mCardGapHeightPx, f);
        // Example with a 400 px screen, 40 px hints, 4 px gap, position 0 or later and f 0: the
        // boundary is 360 and the current card is 320 high, spanning 40 to 360. The card above
        // ends at 36 and the next starts at 364.
        iArr[0] = Math.round(((lerp - lerp2) - ((float) mNonFocusCardHeightPx)) - ((float) mCardGapHeightPx));
        iArr[1] = Math.round((lerp - lerp2) - lerp4);
        iArr[2] = Math.round(lerp2);
        iArr[3] = Math.round((lerp + lerp3) + ((float) (mCardGapHeightPx << 1)));
        iArr[4] = Math.round((lerp + lerp3) + ((float) (mCardGapHeightPx << 1)) + ((float) mNonFocusCardHeightPx));
    }

    /**
     * Card top at which a 1.2-scaled peek area is centred vertically on the screen; positionCards
     * ends both its ramps here.
     */
    final float getFadeEndPosition(StreamElement streamElement) {
        return mScreenHeightPx / 2 - (streamElement.getPeekHeight() * 1.2f) / 2.0f;
    }

    /**
     * Moves the view so its bottom lands on the slot bottom when bottom-aligned, otherwise its top
     * on the slot top, then clips it to the slot height.
     */
    private final void positionAndClipCard(View view, int i, int i2, boolean alignToBottom, boolean clipFromBottom) {
        if (alignToBottom) {
            view.offsetTopAndBottom(i2 - view.getBottom());
        } else {
            view.offsetTopAndBottom(i - view.getTop());
        }
        clipCard(view, i, i2, clipFromBottom);
    }

    /**
     * Bounds are in the coordinates of a view laid out at focus height: the visible height is
     * bottom minus top, kept as either the last that many pixels or the first.
     */
    private final void clipCard(View view, int i, int i2, boolean clipFromBottom) {
        int i3 = i2 - i;
        if (clipFromBottom) {
            this.mTempClipBounds.set(0, this.mFocusCardHeightPx - i3, getWidth(), this.mFocusCardHeightPx);
        } else {
            this.mTempClipBounds.set(0, 0, getWidth(), i3);
        }
        view.setClipBounds(this.mTempClipBounds);
    }

    /**
     * Central point at step 0: the screen bottom before card 0, one hint height above it
     * otherwise.
     */
    private final float getCentralPointStart(boolean above) {
        return above ? (float) mScreenHeightPx : (float) (mScreenHeightPx - mNonFocusCardHeightPx);
    }

    /**
     * Picks a slot by the card's offset from the position: a full step or more before uses [0],
     * and up to the position uses [1]. Within one step after, the card starts one gap below the
     * current card, and anything further starts at [3].
     */
    private final int getCardTop(float f, int[] iArr) {
        if (f <= mPosition - 1.0f) {
            return iArr[0];
        }
        if (f <= mPosition) {
            return iArr[1];
        }
        return f <= mPosition + 1.0f ? iArr[1] + iArr[2] + mCardGapHeightPx : iArr[3];
    }

    /**
     * Bottom edges for the same ranges as getCardTop; a card a full step or more before is always
     * one hint high.
     */
    private final int getCardBottom(float f, int[] iArr) {
        if (f <= mPosition - 1.0f) {
            return iArr[0] + mNonFocusCardHeightPx;
        }
        if (f <= mPosition) {
            return iArr[1] + iArr[2];
        }
        return f <= mPosition + 1.0f ? iArr[3] : iArr[4];
    }

    // One card before the current position is kept laid out.
    private static int firstVisibleCard(float f) {
        return ((int) Math.floor((double) f)) - 1;
    }

    // One card after the current position is kept laid out.
    private static int lastVisibleCard(float pos) {
        return ((int) Math.ceil((double) pos)) + 1;
    }

    /**
     * Flags a card as centred only when the position equals its index exactly; the child index
     * advances only for non-negative cards, matching fillViews.
     */
    private final void setCenteredAndSettledStatesOnCards() {
        int i = 0;
        for (int firstVisibleCard = firstVisibleCard(mPosition); firstVisibleCard <= lastVisibleCard(mPosition) && i < getChildCount(); firstVisibleCard++) {
            if (firstVisibleCard >= 0) {
                ((StreamLayoutManager$LayoutParams) getChildAt(i).getLayoutParams()).mStreamElement.setCentered(mPosition == ((float) firstVisibleCard), isSettled());
                i++;
            }
        }
    }

    /**
     * Inside the attached range the child is found by index arithmetic; outside it the default
     * lookup is used.
     */
    @Override
    public final View findViewByPosition(int position) {
        if (getChildCount() == 0) {
            return null;
        }
        int firstVisibleCard = firstVisibleCard(mPosition);
        int lastVisibleCard = lastVisibleCard(mPosition);
        return (position < firstVisibleCard || position > lastVisibleCard) ? super.findViewByPosition(position) : getChildAt(position - Math.max(0, firstVisibleCard));
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scrollToPosition(int position) {
        scrollToPosition((float) position, false);
    }

    /**
     * Records the target and requests a layout. When the flag is true (callers pass
     * isComputingLayout), the request is posted to the next animation frame instead of issued
     * inside the running layout.
     */
    final void scrollToPosition(float f, boolean z) {
        mPendingPosition = Float.valueOf(f);
        if (Log.isLoggable("StreamLayoutManager", 3)) {
            String valueOf = String.valueOf(mPendingPosition);
            StringBuilder sb = new StringBuilder(valueOf.length() + 21);
            sb.append("set pending position ");
            sb.append(valueOf);
            Log.d("StreamLayoutManager", sb.toString());
        }
        if (z) {
            if (Log.isLoggable("StreamLayoutManager", 3)) {
                Log.d("StreamLayoutManager", "post layout");
            }
            postOnAnimation(mRequestLayoutRunnable);
        } else {
            if (Log.isLoggable("StreamLayoutManager", 3)) {
                Log.d("StreamLayoutManager", "request layout");
            }
            requestLayout();
        }
    }

    /**
     * Records the target without requesting a layout, then on the next animation frame calls
     * onScrolled$514KIAAM0 unless the RecyclerView is animating. The target reaches mPosition only
     * in a later layout pass.
     */
    private final void scrollToPositionAndUpdateRecyclerViewIfNotAnimating(float targetPosition, final RecyclerView recyclerView) {
        mPendingPosition = targetPosition;
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (!recyclerView.isAnimating()) {
                    recyclerView.onScrolled$514KIAAM0();
                }
            }
        });
    }

    /**
     * Pixels convert to cards at one focus height each, so 160 px with a 320 px focus height is
     * half a card.
     */
    @Override
    public final int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        float targetPosition;
        float f = this.mPosition;
        float f2 = ((float) i) / ((float) this.mFocusCardHeightPx);
        float f3 = f + f2;
        // Backward scrolls are floored at -1 only; forward scrolls are also capped at the last
        // item.
        if (i < 0) {
            targetPosition = Math.max(f3, -1.0f);
        } else {
            targetPosition = MathUtil.clamp(f3, -1.0f, (float) (state.getItemCount() - 1));
        }
        int i2 = i;
        // When clamped, the consumed pixels are the truncated distance to the bound; at 3.5 with 5
        // items, 320 px forward stops at 4 and consumes 160.
        if (targetPosition != f3) {
            int pixelDistanceToTargetPosition = getPixelDistanceToTargetPosition(targetPosition);
            i2 = pixelDistanceToTargetPosition;
        }
        // Hitting a bound with nothing left to consume cancels any running animator, which clears
        // mAnimator through the listener, and then refreshes the settled flags.
        if (i2 == 0 && i != i2 && mAnimator != null) {
            mAnimator.cancel();
            setCenteredAndSettledStatesOnCards();
        }
        if (targetPosition != this.mPosition) {
            // Views are refilled only when the attached window's bounds change; otherwise
            // repositioning suffices.
            boolean z = firstVisibleCard(targetPosition) != firstVisibleCard(this.mPosition) || lastVisibleCard(targetPosition) != lastVisibleCard(this.mPosition);
            this.mPosition = targetPosition;
            if (z) {
                fillViews(recycler, state);
            }
            positionCards();
        }
        return i2;
    }

    /**
     * A positive height gains one peek margin; 0 clears the peek point.
     */
    final void setPeekHeight(int i) {
        this.mPeekHeight = i;
        if (this.mPeekHeight > 0) {
            this.mPeekHeight += this.mPeekMargin;
        }
    }

    /**
     * Returns null when already at the target, so callers must check. The animator runs integer
     * pixel offsets from 0 to the distance measured now, over 300 ms, and is registered so it
     * counts as the single scroll animator.
     */
    final ValueAnimator createNonFlingAnimatorToPosition(float f) {
        if (f == mPosition) {
            return null;
        }
        int pixelDistanceToTargetPosition = getPixelDistanceToTargetPosition(f);
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(0, pixelDistanceToTargetPosition);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300);
        addScrollListener(valueAnimator);
        return valueAnimator;
    }

    final void addScrollListener(Animator animator) {
        animator.addListener(mScrollAnimationListener);
    }

    /**
     * Truncated toward zero; 0.5 cards at a 320 px focus height is 160 px.
     */
    private final int getPixelDistanceToTargetPosition(float targetPos) {
        return (int) ((targetPos - mPosition) * ((float) mFocusCardHeightPx));
    }

    /**
     * The result is -1 without a peek height. Otherwise it is the position at which the central
     * point, moving from the screen height toward the hint height, reaches the screen height less
     * the stored peek height and one more margin.
     */
    public final float getPeekPosition() {
        float lerpInv;
        if (mPeekHeight != 0) {
            float heightPixels = ((float) mScreenHeightPx) - ((float) (mPeekHeight + this.mPeekMargin));
            float centralPointStart = getCentralPointStart(true);
            lerpInv = MathUtil.lerpInv(centralPointStart, (float) mNonFocusCardHeightPx, heightPixels) + -1.0f;
        } else {
            lerpInv = -1.0f;
        }
        return lerpInv;
    }

    /**
     * Scrollbar values treat every card as one focus height, so at -1 the offset is minus one
     * focus height.
     */
    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {
        return (int) (mPosition * ((float) mFocusCardHeightPx));
    }

    @Override
    public final int computeVerticalScrollRange(RecyclerView.State state) {
        return state.getItemCount() * mFocusCardHeightPx;
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {
        return mFocusCardHeightPx;
    }

    /**
     * Works like getCurrentIndex but adds the peek point as a third target. With peek -0.8,
     * positions above -0.4 settle on 0, those above -0.9 on the peek point, and the rest on -1.
     */
    final float getNearestSettlingPoint() {
        float f;
        float f2 = getPeekPosition();
        float f3 = getPosition();
        if (f2 == -1.0f || f3 > 0.0f) {
            f = Math.round(f3);
        } else {
            float f4 = f2 / 2.0f;
            if (f3 > (f2 + -1.0f) / 2.0f) {
                f = f3 > f4 ? 0.0f : f2;
            } else {
                f = -1.0f;
            }
        }
        return f;
    }

    /**
     * Rounds the position up or down; a position already on a card returns itself.
     */
    final float getNextSettlingPoint(boolean cardToRight) {
        float pos = getPosition();
        if (cardToRight) {
            return (float) Math.ceil((double) pos);
        }
        return (float) Math.floor((double) pos);
    }

    /**
     * One removal frame using the scratch slots. Swiping forward uses step 1 - progress and pins
     * the card's top to the next-card slot, clipped to end at focus plus hint height. Otherwise
     * only its bottom clip follows the current slot. Expansion falls from 1 to 0 as progress
     * rises.
     */
    final void updateCardRemoval(StreamElement streamElement, float progress, boolean swipingForward) {
        computeCardPositions(mCardPositionsForRemovalAnimation, swipingForward ? 1.0f - progress : progress, false);
        if (swipingForward) {
            View view = streamElement.getView();
            int cardTop = getCardTop(mPosition + 1.0f, mCardPositionsForRemovalAnimation);
            int i = mFocusCardHeightPx + mNonFocusCardHeightPx;
            positionAndClipCard(view, cardTop, i, false, true);
        } else {
            clipCard(streamElement.getView(), streamElement.getView().getTop(), getCardBottom(mPosition, mCardPositionsForRemovalAnimation), false);
        }
        streamElement.setExpansion(1.0f - progress, 1.0f, 1.0f, !swipingForward, false);
    }

    /**
     * One frame of a new card arriving. A tap grows it bottom-pinned in the current slot with step
     * 1 - progress; otherwise it fills the next slot with step progress. Expansion follows
     * progress.
     */
    final void updateNewCardEntry(StreamCard streamCard, float progress, boolean isTap) {
        computeCardPositions(mCardPositionsForRemovalAnimation, isTap ? 1.0f - progress : progress, false);
        int cardTop = isTap ? getCardTop(mPosition, mCardPositionsForRemovalAnimation) : getCardTop(mPosition + 1.0f, mCardPositionsForRemovalAnimation);
        int cardBottom = isTap ? getCardBottom(mPosition, mCardPositionsForRemovalAnimation) : getCardBottom(mPosition + 1.0f, mCardPositionsForRemovalAnimation);
        positionAndClipCard(streamCard.mContainer, cardTop, cardBottom, isTap, isTap);
        streamCard.setExpansion(progress, 1.0f, 1.0f, !isTap, false);
    }

    /**
     * Focus on a child jumps to its adapter position; returning true tells RecyclerView the
     * request is handled.
     */
    @Override
    public final boolean onRequestChildFocus(RecyclerView recyclerView, RecyclerView.State state, View view, View view2) {
        scrollToPosition(RecyclerView.getChildAdapterPosition(view));
        return true;
    }

    /**
     * Performs the same jump as for focus, ignoring the requested rectangle and the immediate
     * flag.
     */
    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        scrollToPosition(RecyclerView.getChildAdapterPosition(child));
        return true;
    }

    /**
     * Reports the nearest whole position as the current item.
     */
    @Override
    public final void onInitializeAccessibilityEvent(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(recycler, state, accessibilityEvent);
        AccessibilityRecordCompat asRecord = AccessibilityEventCompat.asRecord(accessibilityEvent);
        int round = Math.round(mPosition);
        AccessibilityRecordCompat.IMPL.setCurrentItemIndex(asRecord.mRecord, round);
    }

    /**
     * Action 8192 is the one performAccessibilityAction maps to a step back; it is offered only
     * when items exist and the position is above -1.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, accessibilityNodeInfoCompat);
        if (getItemCount() > 0 && mPosition > -1.0f) {
            accessibilityNodeInfoCompat.addAction(8192);
            accessibilityNodeInfoCompat.setScrollable(true);
        }
    }

    /**
     * At -1 card 0 is laid out below the screen, so its reported bounds are moved to start at the
     * hint top and it is marked visible and focusable.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfoForItem(recycler, state, view, accessibilityNodeInfoCompat);
        if (getPosition(view) == 0 && mPosition == -1.0f) {
            Rect rect = new Rect();
            accessibilityNodeInfoCompat.getBoundsInParent(rect);
            rect.top = mScreenHeightPx - mNonFocusCardHeightPx;
            accessibilityNodeInfoCompat.setBoundsInParent(rect);
            accessibilityNodeInfoCompat.setVisibleToUser(true);
            accessibilityNodeInfoCompat.setFocusable(true);
        }
    }

    /**
     * 4096 steps forward and 8192 back, truncating and clamping to -1 and the last item. Any other
     * action uses the truncated position, so it scrolls only when between cards, as 2.5 going to
     * 2. Returns false when the target equals the position.
     */
    @Override
    public final boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle bundle) {
        int intValue = (int) mPosition;
        switch (action) {
            case 4096:
                intValue = MathUtil.clamp((int) (mPosition + 1.0f), -1, state.getItemCount() - 1);
                break;
            case 8192:
                intValue = MathUtil.clamp((int) (mPosition - 1.0f), -1, state.getItemCount() - 1);
                break;
        }
        if (intValue != mPosition) {
            scrollToPosition(intValue);
            return true;
        }
        return false;
    }

    /**
     * Writes the position fields, the peek and settle checks, and the current slot array.
     */
    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.println("StreamLayoutManager");
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mPosition", mPosition);
        indentingPrintWriter.printPair("mPendingPosition", mPendingPosition);
        indentingPrintWriter.printPair("mPeekHeight", mPeekHeight);
        indentingPrintWriter.printPair("mShowingClock", mShowingClock);
        indentingPrintWriter.printPair("isInPeekPosition", isInPeekPosition());
        indentingPrintWriter.printPair("isSettled", isSettled());
        indentingPrintWriter.printPair("mCardPositions", Arrays.toString(mCardPositions));
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }

    /**
     * Default params span the full width at focus height.
     */
    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new StreamLayoutManager$LayoutParams(mFocusCardHeightPx);
    }
}
