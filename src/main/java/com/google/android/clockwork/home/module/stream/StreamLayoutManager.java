/*
 * Lays out a vertical stream of screen-height cards in a RecyclerView, driven by one float
 * position in card units: whole numbers centre that card, fractions lie between cards, and -1 is
 * the resting point before the first card. Scrolling, adapter change callbacks, focus requests and
 * accessibility actions move that position, either directly or through pendingPosition, which
 * onLayoutChildren applies before filling views. fillViews keeps children only for the cards from
 * floor(position)-1 to ceil(position)+1. positionCards then offsets, clips and sets expansion on
 * each card from a five-slot array built from the fractional part of the position. Scroll
 * animators register through one shared listener that allows only one of them at a time, and the
 * two small callback classes drive card entry and removal animations and peek reset through this
 * manager.
 */
package com.google.android.clockwork.home.module.stream;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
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
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;
import com.google.android.clockwork.home.stream.StreamPreviewer;
import com.google.android.wearable.app.R;

import java.util.Arrays;

public final class StreamLayoutManager extends RecyclerView.LayoutManager implements Dumpable {
    private final FastOutSlowInInterpolator mIconScalingInterpolator;
    public final SnappingFlingerDestinationCalculator destinationCalculator$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCKNN6T3ICLGMQBQLDPKMCRRIDL9MSOBGE1KMSPQ4CLPN8QBEC5Q6IRRE8DGMOORLDHGN8RRI7C______0;
    public StreamLayout$ScrollAdjuster scrollAdjuster;
    public StreamLayout$StreamEntryCallback streamEntryCallback;
    public StreamUpdateHelper streamUpdateHelper;
    public StreamPreviewer previewer;
    /**
     * Pixel height from a resource fraction of the screen height; computeCardPositions uses it as
     * one endpoint of its slot interpolations, so it sizes the part of a neighbouring card that
     * stays in view.
     */
    private final int mNonFocusCardContentsHeightPx;
    public boolean showingClock;
    /**
     * Added once to the stored peek height in setPeekHeight, again in getPeekPosition, and twice
     * in the text-fade start computed in positionCards.
     */
    private final int mPeekMargin;
    /**
     * One card unit of position equals this many pixels, and every child is laid out at exactly
     * this height.
     */
    public final int screenHeightPx;

    /**
     * Five slots written by computeCardPositions; getCardTop and getCardBottom choose among them
     * by where a card sits relative to position.
     */
    private final int[] mCardPositions;
    /**
     * Reused by every clipCard call so clipping each card on each frame does not allocate a new
     * Rect.
     */
    private final Rect mTempClipBounds;
    /**
     * The single scroll animator in flight, set and cleared only by mScrollAnimationListener; null
     * when no animator has started or the last one ended.
     */
    public Animator animator;
    /**
     * Kept as one instance so scrollToPosition can post the same runnable to the next animation
     * frame.
     */
    public final Runnable requestLayoutRunnable;

    /**
     * Shared by every animator passed to addScrollListener: start throws if another animator is
     * still recorded, and end clears the record, so isSettled and scrollVerticallyBy only ever see
     * one animator.
     */
    private final SimpleAnimatorListener mScrollAnimationListener =
            new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animator) {
                    if (StreamLayoutManager.this.animator != null) {
                        throw new RuntimeException(
                                "Should not run multiple scroll animators simultaneously.");
                    }
                    StreamLayoutManager.this.animator = animator;
                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                    super.onAnimationEnd(animator);
                    StreamLayoutManager.this.animator = null;
                }
            };
    /**
     * Read by StreamLayoutManagerCardCallback to shape the stream entry progress it reports during
     * an entry animation.
     */
    public final FastOutLinearInInterpolator entryProgressAnimationInterpolator;
    /**
     * Kept apart from mCardPositions so entry and removal animations can compute their own slots
     * without disturbing the slots used by regular layout.
     */
    private final int[] mCardPositionsForRemovalAnimation;
    /**
     * Target set by scrollToPosition and by the adapter callbacks; getPosition reports it ahead of
     * position, and onLayoutChildren copies it into position outside pre-layout.
     */
    public Float pendingPosition = null;
    /**
     * Starts at -1, the resting point before the first card.
     */
    public float position = -1;
    /**
     * 0 means no peek; otherwise it holds the requested peek height plus one mPeekMargin.
     */
    private int mPeekHeight = 0;

    StreamLayoutManager(final Context context) {
        Resources resources = context.getResources();
        screenHeightPx = resources.getDisplayMetrics().heightPixels;
        mPeekMargin = resources.getDimensionPixelSize(R.dimen.w2_stream_hidey_peek_margin);
        // The fraction is taken of the screen height (base and parent are both screenHeightPx),
        // and the result is truncated to an int.
        mNonFocusCardContentsHeightPx =
                (int) resources.getFraction(
                        R.fraction.w2_stream_card_hint_contents_fraction,
                        screenHeightPx, screenHeightPx);
        mCardPositions = new int[5];
        mCardPositionsForRemovalAnimation = new int[5];

        // Some properties can be shared across StreamCards:
        mTempClipBounds = new Rect();

        requestLayoutRunnable = StreamLayoutManager.this::requestLayout;
        destinationCalculator$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCKNN6T3ICLGMQBQLDPKMCRRIDL9MSOBGE1KMSPQ4CLPN8QBEC5Q6IRRE8DGMOORLDHGN8RRI7C______0 =
                new SnappingFlingerDestinationCalculator();
        mIconScalingInterpolator = new FastOutSlowInInterpolator();
        entryProgressAnimationInterpolator = new FastOutLinearInInterpolator();
    }

    /**
     * Every generated LayoutParams is forced to screenHeightPx tall, whatever height the source
     * parameters carry.
     */
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(
            final ViewGroup.LayoutParams layoutParams) {
        return new LayoutParams(layoutParams, screenHeightPx);
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(final Context context,
            final AttributeSet attributeSet) {
        return new LayoutParams(context, attributeSet, screenHeightPx);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(screenHeightPx);
    }

    /**
     * Only this class's LayoutParams pass, so positionCards and setCenteredAndSettledStatesOnCards
     * can cast each child's params and read its streamElement.
     */
    @Override
    public final boolean checkLayoutParams(final RecyclerView.LayoutParams layoutParams) {
        return layoutParams instanceof LayoutParams;
    }

    /**
     * With a peek active, positions at or below 0 snap to 0 when above half the peek position and
     * to -1 otherwise; without a peek, or above 0, the index is Math.round(position). Example with
     * peek -0.4: position -0.1 gives 0 and -0.3 gives -1; position 2.6 gives 3.
     */
    public final int getCurrentIndex() {
        float peekPosition = getPeekPosition();
        float position = getPosition();
        return peekPosition != -1 && !(position > 0)
                ? !(position > peekPosition / 2) ? -1 : 0 : Math.round(position);
    }

    /**
     * True only when a peek exists and getNearestSettlingPoint resolves to the peek position
     * itself rather than to -1 or 0.
     */
    public final boolean isInPeekPosition() {
        float peekPosition = getPeekPosition();
        return peekPosition != -1 && getNearestSettlingPoint() == peekPosition;
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }

    /**
     * Pending targets win, so callers see where the next layout will put the stream before
     * onLayoutChildren has applied it.
     */
    public final float getPosition() {
        final Float pendingPosition = this.pendingPosition;
        return pendingPosition != null ? pendingPosition : position;
    }

    /**
     * A running animator means not settled; resting exactly on the peek position counts as
     * settled; otherwise the position must be the whole number getCurrentIndex returns, so 2.0 is
     * settled and 2.3 is not.
     */
    final boolean isSettled() {
        Animator animator = this.animator;
        if (animator != null && animator.isRunning()) {
            return false;
        }

        float peekPosition = getPeekPosition();
        float position = getPosition();
        if (peekPosition == -1 || position != peekPosition) {
            return position == getCurrentIndex();
        } else {
            return true;
        }
    }

    /**
     * Keeps the same card in view when items are inserted at or before it by pushing the position
     * forward by itemCount, capped at the last adapter item. Example: current 2, three items
     * inserted at 1, gives 5. During a layout pass the request is posted to the next animation
     * frame instead of requesting layout directly.
     */
    @Override
    public final void onItemsAdded(final RecyclerView recyclerView, final int positionStart,
            final int itemCount) {
        // The previewer must be set before any adapter change reaches these callbacks, since it is
        // dereferenced without a check.
        final StreamPreviewer streamPreviewer = previewer;
        Log.d("StreamScroll",
                "onItemsAdded positionStart:" + positionStart + " itemCount:" + itemCount);
        final int currentIndex = getCurrentIndex();
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (positionStart == 0) {
            int numItems = StreamUpdateHelper.getRawNumItems(adapter);
            if (numItems == 0) {
                Log.e("StreamScroll",
                        "onTopStreamItemInsertedOrChanged() received with an empty stream. Current"
                                + " position is "
                                + currentIndex
                                + ".");
            } else if (streamPreviewer.onTopStreamItemInsertedOrChanged$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(
                    (MonotoneClock) DefaultClock.INSTANCE.get(recyclerView.getContext()))) {
                // When the previewer call for a top insertion returns true, the position is left
                // as it is.
                return;
            }
        }
        // Insertions after the current card do not shift it.
        if (positionStart > currentIndex) {
            return;
        }
        // No shift when the inserted count reaches the raw item count, that is, when every item is
        // new.
        if (itemCount < StreamUpdateHelper.getRawNumItems(adapter)) {
            scrollToPosition(
                    Math.min(currentIndex + itemCount,
                            adapter.getItemCount() - 1),
                    recyclerView.isComputingLayout()
            );
        }
    }

    /**
     * Only a change that includes the top item matters here: the previewer is told about it and
     * its result is ignored, and the position never moves.
     */
    @Override
    public final void onItemsUpdated(final RecyclerView recyclerView, final int positionStart,
            final int itemCount) {
        final StreamPreviewer streamPreviewer = previewer;
        Log.d("StreamScroll", "onItemsUpdated positionStart:" + positionStart);
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (positionStart != 0) {
            return;
        }
        int numItems = StreamUpdateHelper.getRawNumItems(adapter);
        if (numItems == 0) {
            final int currentIndex = getCurrentIndex();
            Log.e("StreamScroll",
                    "onTopStreamItemInsertedOrChanged() received with an empty stream. Current"
                            + " position is "
                            + currentIndex
                            + ".");
        } else {
            streamPreviewer.onTopStreamItemInsertedOrChanged$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(
                    (MonotoneClock) DefaultClock.INSTANCE.get(recyclerView.getContext()));
        }
    }

    /**
     * A top removal ends the hidey peek, and when the previewer is not interactive and the stream
     * is away from home the stream returns to -1. Otherwise only removals at or before the current
     * card move it. Example: current 5, two removed at 1, gives 1+2=3, not past 5, so it shifts to
     * 3. Example: current 2, two removed at 1, gives 3 > 2, so it jumps to 1.
     */
    @Override
    public final void onItemsRemoved(final RecyclerView recyclerView, final int positionStart,
            final int itemCount) {
        boolean shouldScrollToTop = false;
        final StreamPreviewer streamPreviewer = previewer;
        Log.d("StreamScroll",
                "onItemsRemoved positionStart:" + positionStart + " itemCount:" + itemCount);
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (positionStart == 0) {
            streamPreviewer.previewClient.endHideyPeek();
            if (!streamPreviewer.interactive && !streamPreviewer.previewClient.streamLayout
                    .isInHomePosition()) {
                shouldScrollToTop = true;
            }
            boolean isInteractive = streamPreviewer.interactive;
            boolean isInHomePosition =
                    streamPreviewer.previewClient.streamLayout.isInHomePosition();
            Log.d("StreamPreviewer",
                    "top stream item removed, isInteractive="
                            + isInteractive
                            + " isInHomePosition="
                            + isInHomePosition
                            + " shouldScrollToTop="
                            + shouldScrollToTop);
        }
        int currentIndex = getCurrentIndex();
        // The return-to-top case overrides the index test, so it runs even when the removal starts
        // after the current card.
        if (shouldScrollToTop || positionStart <= currentIndex) {
            int numItems = adapter.getItemCount();
            if (!shouldScrollToTop) {
                // When the removed block reaches the current card or runs past the adapter end,
                // the stream jumps to the removal start, or to the last raw item when that start
                // is beyond the remaining items.
                if (positionStart + itemCount > numItems || positionStart + itemCount
                        > currentIndex) {
                    int rawNumItems = StreamUpdateHelper.getRawNumItems(adapter);
                    scrollToPositionAndUpdateRecyclerViewIfNotAnimating(
                            positionStart >= rawNumItems ? rawNumItems - 1 : positionStart,
                            recyclerView);
                } else {
                    scrollToPosition(currentIndex - itemCount, recyclerView.isComputingLayout());
                }
            } else {
                // -1 is the resting point before the first card.
                scrollToPositionAndUpdateRecyclerViewIfNotAnimating(-1f, recyclerView);
            }
        }
    }

    /**
     * After the previewer check, the current card is followed across the move. If it lies inside
     * the moved block it moves with the block: from 1, two items, to 5, current 2 gives 2-1+5=6. A
     * block taken from before it and placed at or after it shifts it back by itemCount. A block
     * taken from after it and placed at or before it shifts it forward.
     */
    @Override
    public final void onItemsMoved(final RecyclerView recyclerView, final int fromPosition,
            final int toPosition, final int itemCount) {
        final StreamPreviewer streamPreviewer = previewer;
        Log.d("StreamScroll", "onItemsMoved fromPosition:" + fromPosition
                + " toPosition:" + toPosition + " itemCount:" + itemCount);
        if (streamPreviewer.onTopStreamItemInsertedOrChanged$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(
                (MonotoneClock) DefaultClock.INSTANCE.get(recyclerView.getContext()))) {
            return;
        }
        int currentIndex = getCurrentIndex();
        if (fromPosition <= currentIndex && fromPosition + itemCount > currentIndex) {
            scrollToPosition(currentIndex - fromPosition + toPosition,
                    recyclerView.isComputingLayout());
        } else if (fromPosition < currentIndex && toPosition >= currentIndex) {
            scrollToPosition(currentIndex - itemCount, recyclerView.isComputingLayout());
        } else if (fromPosition > currentIndex && toPosition <= currentIndex) {
            scrollToPosition(currentIndex + itemCount, recyclerView.isComputingLayout());
        }
        if (fromPosition < currentIndex && fromPosition + itemCount < currentIndex
                && toPosition < currentIndex
                && toPosition + itemCount > currentIndex) {
            Log.w("StreamScroll",
                    "Unusual onItemRangeMoved call received. fromPosition=" + fromPosition
                            + " toPosition=" + toPosition
                            + " itemCount=" + itemCount
                            + " currentPosition=" + currentIndex);
        }
    }

    /**
     * Outside pre-layout, a pending position is applied first so the views filled and the card
     * offsets match it. In pre-layout the old position stays, so predictive animations start from
     * the old layout.
     */
    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler,
            final RecyclerView.State state) {
        boolean isPreLayoutOrPredictiveAnimating;
        if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
            Log.d("StreamLayoutManager", "onLayoutChildren");
            if (pendingPosition != null && state.isPreLayout()) {
                Log.d("StreamLayoutManager", "mPendingPosition set in prelayout");
            }
        }
        // The pending position is applied before filling so views and offsets match it, except in
        // pre-layout.
        if (pendingPosition != null && !state.isPreLayout()) {
            if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
                Log.d("StreamLayoutManager", "not in preLayout, applying pending position");
            }
            position = pendingPosition;
            pendingPosition = null;
        }

        // Scrapping every child first leaves fillViews with no children to reuse, so each view in
        // the window comes back from the recycler's scrap.
        if (state.getItemCount() != 0 || state.willRunPredictiveAnimations()) {
            detachAndScrapAttachedViews(recycler);
            fillViews(recycler, state);
            if (!state.isPreLayout() && !state.willRunPredictiveAnimations()) {
                isPreLayoutOrPredictiveAnimating = false;
            } else {
                isPreLayoutOrPredictiveAnimating = true;
            }
            positionCards(isPreLayoutOrPredictiveAnimating);
        } else {
            // With no items and no predictive animations, every view is recycled, but
            // positionCards still runs so the stream entry progress is reported.
            removeAndRecycleAllViews(recycler);
            positionCards(state.isPreLayout());
        }
    }

    /**
     * Detaches the current children keyed by adapter position, then for each position in the
     * visible window reattaches the existing view or fetches a new one, and recycles any views
     * left over. Children end up in ascending adapter order starting at the first non-negative
     * position, which positionCards and findViewByPosition rely on when they index children.
     */
    private void fillViews(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        final SparseArray array = new SparseArray(getChildCount());
        if (getChildCount() != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                array.put(getPosition(view), view);
            }

            for (int i = 0; i < array.size(); i++) {
                View view = (View) array.valueAt(i);
                detachView(view);
            }
        }
        // Example: position 2.3 gives the window 1 to 4, cut short at the item count; position -1
        // gives -2 to 0, and the negative entries are skipped.
        for (int n = firstVisibleCard(position); n <= lastVisibleCard(position)
                && (n < state.getItemCount()); n++) {
            if (n < 0) {
                continue;
            }
            View view2 = (View) array.get(n);
            if (view2 == null) {
                view2 = recycler.getViewForPosition(n);
                addView(view2);
                int indexOfValue = array.indexOfValue(view2);
                if (indexOfValue >= 0) {
                    array.removeAt(indexOfValue);
                }
                // New views are laid out full width and screenHeightPx tall at the top;
                // positionCards then offsets and clips them into place.
                measureChildWithMargins(view2, 0, 0);
                layoutDecorated(view2, 0, 0, getWidth(), screenHeightPx);
            } else {
                attachView(view2);
                array.remove(n);
            }
        }

        for (int i = 0; i < array.size(); i++) {
            View view = (View) array.valueAt(i);
            recycler.recycleView(view);
        }
    }

    /**
     * Walks adapter positions from the first non-negative visible card in step with child indexes.
     * Cards at or above the position are aligned by their bottom and clipped to keep their lower
     * part, and cards below are aligned by their top and clipped to keep their upper part. Each
     * card then gets its expansion, text alpha, icon scale and flags.
     */
    private void positionCards(boolean isPreLayoutOrPredictiveAnimating) {
        float position = this.position;
        computeCardPositions(mCardPositions, position - (float) Math.floor(position));
        int max = Math.max(0, firstVisibleCard(this.position));
        int lastVisibleCard = lastVisibleCard(this.position);
        for (int i = max, n = 0; i <= lastVisibleCard && n < getChildCount(); ++i, ++n) {
            View view = getChildAt(n);

            final StreamElement streamElement
                    = ((LayoutParams) view.getLayoutParams()).streamElement;
            final boolean isAbovePosition = i <= this.position;
            int n3 = getCardTop(i, mCardPositions);
            int n4 = getCardBottom(i, mCardPositions);
            // Only the top moves down by the icon height; for cards aligned by their bottom this
            // just shortens the clipped height.
            if (showingClock) {
                n3 += streamElement.getIconViewHeight();
            }
            positionAndClipCard(view, n3, n4, isAbovePosition, isAbovePosition);

            final float peekPosition = getPeekPosition();
            // Expansion is 1 when the card is exactly centred and falls linearly to 0 one card
            // away: at position 1.25 card 1 gets 0.75, card 2 gets 0.25 and card 0 gets 0.
            float expansion = Math.max(0.0f, 1.0f - Math.abs(this.position - i));
            if (i == 0) {
                if (expansion > 0) {
                    // With a peek, card 0's expansion is rescaled so it reaches 0 at the peek
                    // position. Example with peek -0.4: position -0.2 gives 0.8, which becomes
                    // 1-0.2/0.4=0.5, and position -0.4 gives 0.
                    if (peekPosition != -1) {
                        expansion = MathUtil.clamp(1.0f - (1.0f - expansion) / -peekPosition,
                                0.0f, 1.0f);
                    }
                }
            }

            // Top at which card 0's text starts to fade in. Example: screen 400, peek 50, margin
            // 10 gives 400-(60+20)=320; with the fade end at 170, a top of 245 gives alpha
            // (320-245)/150=0.5.
            float f6 =
                    screenHeightPx - (streamElement.getPeekHeight() * 1.2f + (mPeekMargin
                            + mPeekMargin));
            float fadeEndPosition = getFadeEndPosition(streamElement);
            // Top at which the icon scale starts; screenHeightPx/5 is integer division.
            float f8 =
                    screenHeightPx / 5 - streamElement.getPeekHeight() / 2;
            float textAlpha = 1.0f;
            if (i == 0) {
                if (this.position < 0.0f) {
                    textAlpha = MathUtil.clamp((f6 - view.getTop()) / (f6 - fadeEndPosition),
                            0.0f, 1.0f);
                }
            }
            // Interpolator input is 0 with the card top at the scale start and 1 at the fade end;
            // it may fall outside that range, so the scale is clamped to between 1 and 1.2.
            float clamp4 = MathUtil.clamp(1.0f + mIconScalingInterpolator.getInterpolation(
                    (view.getTop() - f8) / (fadeEndPosition
                            - f8)) * 0.20000005f, 1.0f, 1.2f);
            boolean isBelowPosition = this.position < i;
            Animator animator = this.animator;
            // A fling is recognised only by the running animator's interpolator being a
            // SnappingFlinger.
            boolean isFlinging = animator != null
                    && animator.getInterpolator() instanceof SnappingFlinger;
            streamElement.setExpansion(expansion, textAlpha, clamp4, isBelowPosition, isFlinging);
        }
        setCenteredAndSettledStatesOnCards();
        if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
            Log.d("StreamLayoutManager", "updateStreamEntryProgress");
        }
        // Entry progress is the share of the screen above card 0's top, clamped to 0 to 1.
        // Example: screen 400 and top 100 give 0.75; a top at the bottom edge gives 0.
        if (streamEntryCallback != null) {
            int cardTop0 = getCardTop(0, mCardPositions);
            float clamp = MathUtil.clamp(
                    (float) (screenHeightPx - cardTop0) / (float) screenHeightPx,
                    0.0f,
                    1.0f
            );
            if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
                Log.d("StreamLayoutManager", "cardTop=" + cardTop0 + " progress=" + clamp);
            }
            streamEntryCallback.setStreamEntryProgress(clamp, isPreLayoutOrPredictiveAnimating);
        }
    }

    /**
     * Fills five slots from the fractional part of the position. Slots 0 and 1 are equal, and so
     * are slots 3 and 4, so getCardTop and getCardBottom give zero height to cards more than one
     * card from the position. The card at or just above the position spans from slot 1 to slot 1
     * plus slot 2, and the next card spans from there to slot 3.
     */
    private void computeCardPositions(int[] cardPositions, float fraction) {
        float lerp = MathUtil.lerp(screenHeightPx, 0.0f, fraction);
        float lerp2 = MathUtil.lerp(screenHeightPx, mNonFocusCardContentsHeightPx, fraction);
        float lerp3 = MathUtil.lerp(mNonFocusCardContentsHeightPx, screenHeightPx, fraction);
        cardPositions[0] = Math.round(lerp - lerp2);
        cardPositions[1] = Math.round(lerp - lerp2);
        cardPositions[2] = Math.round(lerp2);
        cardPositions[3] = Math.round(lerp + lerp3);
        cardPositions[4] = Math.round(lerp + lerp3);
    }

    /**
     * The top at which a box 1.2 times the peek height is centred on screen. Example: screen 400
     * and peek 50 give 200-30=170; the half screen is integer-divided first.
     */
    public final float getFadeEndPosition(StreamElement streamElement) {
        return screenHeightPx / 2 - streamElement.getPeekHeight() * 1.2f / 2;
    }

    /**
     * Children are all screenHeightPx tall, so only one edge can land on its target; the clip then
     * trims the visible height to bottom minus top.
     */
    private void positionAndClipCard(final View view, final int top, final int bottom,
            final boolean clipToBottom, final boolean clipToPeekHeight) {
        if (!clipToBottom) {
            view.offsetTopAndBottom(top - view.getTop());
        } else {
            view.offsetTopAndBottom(bottom - view.getBottom());
        }
        clipCard(view, top, bottom, clipToPeekHeight);
    }

    /**
     * Clip coordinates are local to the view: clipping to peek height keeps the lower bottom-top
     * pixels, and otherwise the upper ones.
     */
    private void clipCard(final View view, final int top, final int bottom,
            final boolean clipToPeekHeight) {
        int n3 = bottom - top;
        if (clipToPeekHeight) {
            mTempClipBounds.set(0, screenHeightPx - n3, getWidth(), screenHeightPx);
        } else {
            mTempClipBounds.set(0, 0, getWidth(), n3);
        }
        view.setClipBounds(mTempClipBounds);
    }

    /**
     * Float input lets the animations ask for the slot of position+1. Example at position 2.3:
     * card 1 gets slot 0, card 2 gets slot 1, card 3 gets slot 1 plus slot 2, and card 4 gets slot
     * 3.
     */
    private int getCardTop(float n, final int[] array) {
        float current = position;
        if (n <= -1.0f + current) {
            return array[0];
        } else if (n <= current) {
            return array[1];
        } else {
            if (n <= current + 1.0f) {
                return array[1] + array[2];
            }
            return array[3];
        }
    }

    /**
     * Matches getCardTop, so at position 2.3 card 2 spans from slot 1 to slot 1 plus slot 2, and
     * card 3 spans from there to slot 3.
     */
    private int getCardBottom(float n, final int[] array) {
        float current = position;
        if (n <= -1.0f + current) {
            return array[0];
        } else if (n <= current) {
            return array[1] + array[2];
        } else if (n <= current + 1.0f) {
            return array[3];
        } else {
            return array[4];
        }
    }

    /**
     * Position 2 gives the window 1 to 3 and position 2.3 gives 1 to 4; lastVisibleCard supplies
     * the ceil end.
     */
    private static int firstVisibleCard(float n) {
        return (int) Math.floor(n) - 1;
    }

    private static int lastVisibleCard(float n) {
        return (int) Math.ceil(n) + 1;
    }

    /**
     * Pairs children with positions while skipping negatives, as fillViews does. A card is centred
     * only when position equals its index exactly, so none is centred mid-scroll, and every card
     * receives the same settled flag.
     */
    private void setCenteredAndSettledStatesOnCards() {
        int max = firstVisibleCard(position);
        int lastVisibleCard = lastVisibleCard(position);
        int n2 = 0;
        for (int i = max; i <= lastVisibleCard && n2 < getChildCount(); i++) {
            if (i < 0) {
                continue;
            }
            ((LayoutParams) getChildAt(n2).getLayoutParams()).streamElement
                    .setCentered(position == i, isSettled());
            ++n2;
        }
    }

    /**
     * Children sit in ascending order from the first non-negative window position, so the child
     * index is the adapter position minus that start; positions outside the window fall back to
     * the superclass lookup.
     */
    @Override
    public final View findViewByPosition(final int n) {
        if (getChildCount() != 0) {
            int firstVisibleCard = firstVisibleCard(position);
            int lastVisibleCard = lastVisibleCard(position);
            if (n >= firstVisibleCard && n <= lastVisibleCard) {
                // Children only exist for non-negative positions.
                return getChildAt(n - Math.max(0, firstVisibleCard));
            }
            return super.findViewByPosition(n);
        }
        return null;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
            int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scrollToPosition(final int n) {
        scrollToPosition(n, false);
    }

    /**
     * Only records the target; position changes at the next onLayoutChildren. With postAnimation
     * the layout request is posted to the next animation frame, which the adapter callbacks use
     * while the RecyclerView is computing layout.
     */
    public final void scrollToPosition(final float pendingPosition, final boolean postAnimation) {
        this.pendingPosition = pendingPosition;
        if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
            Log.d("StreamLayoutManager", "set pending position " + this.pendingPosition);
        }
        if (!postAnimation) {
            if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
                Log.d("StreamLayoutManager", "request layout");
            }
            requestLayout();
        } else {
            if (Log.isLoggable("StreamLayoutManager", Log.DEBUG)) {
                Log.d("StreamLayoutManager", "post layout");
            }
            postOnAnimation(requestLayoutRunnable);
        }
    }

    /**
     * Sets the pending target without requesting layout, so it waits for the next layout pass; on
     * the next frame a zero scroll is dispatched, only if the RecyclerView is not animating, so
     * scroll listeners see the change.
     */
    private void scrollToPositionAndUpdateRecyclerViewIfNotAnimating(float pendingPosition,
            final RecyclerView recyclerView) {
        // Update the recyclerview when not animating.
        this.pendingPosition = pendingPosition;
        postOnAnimation(() -> {
            // Only issue onScrolled() if no animation is pending/running
            if (!recyclerView.isAnimating()) {
                recyclerView.onScrolled(0, 0);
            }
        });
    }

    /**
     * Converts pixels to card units at one screen per card, never going below -1, and capping at
     * the last item only when scrolling forward; it returns the pixels actually consumed. Example:
     * screen 400, position 0.5, scroll 300 gives 1.25, with two items capped at 1, so 200 px are
     * consumed.
     */
    @Override
    public final int scrollVerticallyBy(int scrollPx, RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        boolean preLayoutOrPredictive;
        // While dragging up with card 0 below the resting point, the step grows by up to 5 px when
        // card 0's top is below the finger: top 300 and touch 290 add 5, and top 292 adds 2.
        if (position < 0.0f) {
            final StreamLayout$ScrollAdjuster scrollAdjuster = this.scrollAdjuster;
            if (scrollAdjuster != null) {
                final int top = getCardTop(0, mCardPositions);
                StreamLayout streamLayout = scrollAdjuster.streamLayout;
                if (streamLayout.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                        && scrollPx > 0) {
                    float cardTop = top;
                    float lastTouchY = streamLayout.lastTouchY;
                    // Let the top card catch up with the finger, by at most 5px per step.
                    if (cardTop > lastTouchY) {
                        scrollPx += Math.min((int) (cardTop - lastTouchY), 5);
                    }
                }
            }
        }

        final float position = this.position;
        float destination = position + (float) scrollPx / (float) screenHeightPx;
        float target;
        if (scrollPx < 0) {
            target = Math.max(destination, -1);
        } else {
            target = MathUtil.clamp(destination, -1.0f, state.getItemCount() - 1);
        }
        // When clamped, the consumed pixels come from getPixelDistanceToTargetPosition, which
        // truncates toward zero.
        int consumedPx = (target != destination)
                ? getPixelDistanceToTargetPosition(target) : scrollPx;
        // A requested scroll reduced to nothing cancels the running animator, which ends it so the
        // shared listener clears the field; the flags are refreshed because positionCards will not
        // run.
        if (consumedPx == 0 && scrollPx != consumedPx) {
            Animator animator = this.animator;
            if (animator != null) {
                // Scroll has been reduced to 0.  Time to cancel the current animation.
                animator.cancel();
                setCenteredAndSettledStatesOnCards();
            }
        }
        // Views are refilled only when a window edge moves, but cards are repositioned on every
        // change of position.
        if (target != position) {
            boolean firstVisibleChanged =
                    firstVisibleCard(target) != firstVisibleCard(this.position);
            boolean lastVisibleChanged =
                    lastVisibleCard(target) != lastVisibleCard(this.position);
            this.position = target;
            if (firstVisibleChanged || lastVisibleChanged) {
                fillViews(recycler, state);
            }
            if (!state.isPreLayout() && !state.willRunPredictiveAnimations()) {
                preLayoutOrPredictive = false;
            } else {
                preLayoutOrPredictive = true;
            }
            positionCards(preLayoutOrPredictive);
        }
        return consumedPx;
    }

    /**
     * 0 clears the peek; a positive height gets one margin added here and another in
     * getPeekPosition. Example: peek 40 and margin 8 store 48, and getPeekPosition works from 56.
     */
    public final void setPeekHeight(final int peekHeight) {
        this.mPeekHeight = peekHeight;
        if (this.mPeekHeight > 0) {
            this.mPeekHeight += mPeekMargin;
        }
    }

    /**
     * Returns null when already at the target or already pending there. The animator only produces
     * pixel offsets from 0 to the distance over 300 ms, so applying them is left to whoever runs
     * it; the shared listener records it as the current animator when it starts.
     */
    public final ValueAnimator createNonFlingAnimatorToPosition(float n) {
        if (n != position) {
            final Float pendingPosition = this.pendingPosition;
            if (pendingPosition == null || n != pendingPosition) {
                int pixelDistanceToTargetPosition = getPixelDistanceToTargetPosition(n);
                final ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setIntValues(0, pixelDistanceToTargetPosition);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(300L);
                addScrollListener(valueAnimator);
                return valueAnimator;
            }
        }
        return null;
    }

    final void addScrollListener(Animator animator) {
        animator.addListener(mScrollAnimationListener);
    }

    /**
     * Truncates toward zero: position 0.5, target 1 and screen 401 give 200.
     */
    private int getPixelDistanceToTargetPosition(float n) {
        return (int) ((n - position) * screenHeightPx);
    }

    /**
     * Exactly -1 when there is no peek, which every caller treats as the no-peek case. Otherwise
     * -1 is offset by where the peek line, the screen height minus the peek height and margin,
     * falls between the screen bottom and top, through MathUtil.lerpInv.
     */
    public final float getPeekPosition() {
        int peekHeight = mPeekHeight;
        if (peekHeight != 0) {
            return -1.0f + MathUtil.lerpInv(
                    screenHeightPx,
                    0.0f,
                    screenHeightPx - (peekHeight + mPeekMargin)
            );
        }
        return -1.0f;
    }

    /**
     * Scroll offset, range and extent all count one screen per card, so scroll indicators follow
     * the card units of position.
     */
    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {
        return (int) (position * screenHeightPx);
    }

    @Override
    public final int computeVerticalScrollRange(RecyclerView.State state) {
        return state.getItemCount() * screenHeightPx;
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {
        return screenHeightPx;
    }

    /**
     * Without a peek, or above 0, the nearest point is Math.round(position). Otherwise there are
     * three zones. Example with peek -0.4: -0.1 is above -0.2 and gives 0; -0.5 is above
     * (-1.4)/2=-0.7 and gives the peek; -0.8 gives -1.
     */
    final float getNearestSettlingPoint() {
        float peekPosition = getPeekPosition();
        float position = getPosition();
        return peekPosition == -1 || position > 0
                ? Math.round(position)
                : position > (peekPosition - 1) / 2 ? position > peekPosition / 2 ? 0 : peekPosition
                        : -1;
    }

    /**
     * Ignores the peek: 1.3 gives 2 going up and 1 otherwise, and a whole number returns itself.
     */
    final float getNextSettlingPoint(boolean isUp) {
        float mostLikely = getPosition();
        return !isUp
                ? (float) Math.floor(mostLikely)
                : (float) Math.ceil(mostLikely);
    }

    /**
     * Works on the animation slot array, with the fraction reversed for removal. When removal is
     * true, the card's top goes to the slot of the card after the position, it is aligned by that
     * top, and it is clipped to keep its lower part; otherwise only its clip height changes.
     * Expansion follows 1 minus shrinkPortion, with text alpha and icon scale held at 1.
     */
    final void updateCardRemoval(StreamElement streamElement, float shrinkPortion,
            boolean removal) {
        computeCardPositions(mCardPositionsForRemovalAnimation, removal ? 1 - shrinkPortion
                : shrinkPortion);

        if (removal) {
            // Position the card.
            positionAndClipCard(
                    // View
                    streamElement.getView(),
                    // top
                    getCardTop(position + 1, mCardPositionsForRemovalAnimation),
                    // bottom
                    screenHeightPx,
                    // clipToBottom,
                    false,
                    // clipToPeekHeight
                    true
            );
        } else {
            // Clip the card.
            clipCard(
                    // view
                    streamElement.getView(),
                    // top
                    streamElement.getView().getTop(),
                    // bottom
                    getCardBottom(position, mCardPositionsForRemovalAnimation),
                    // clipToPeekHeight
                    false
            );
        }

        // Animate expansion.
        streamElement.setExpansion(
                1 - shrinkPortion,
                1,
                1,
                !removal,
                false
        );
    }

    /**
     * When removing, the card takes the current card's slots, aligned by its bottom and clipped to
     * keep its lower part; when entering, it takes the next card's slots aligned by its top. The
     * slot fraction is 1 minus expansion when removing.
     */
    final void updateNewCardEntry(StreamCard streamCard, float expansion, boolean isRemoving) {
        computeCardPositions(mCardPositionsForRemovalAnimation, isRemoving ? 1f - expansion
                : expansion);

        final int top, bottom;
        if (isRemoving) {
            top = getCardTop(position, mCardPositionsForRemovalAnimation);
            bottom = getCardBottom(position, mCardPositionsForRemovalAnimation);
        } else {
            top = getCardTop(position + 1, mCardPositionsForRemovalAnimation);
            bottom = getCardBottom(position + 1, mCardPositionsForRemovalAnimation);
        }

        // Position the card.
        positionAndClipCard(
                // view
                streamCard.container,
                // top
                top,
                // bottom
                bottom,
                // clipToBottom
                isRemoving,
                // clipToPeekHeight
                isRemoving
        );

        // Animate expansion.
        streamCard.setExpansion(
                expansion,
                1,
                1,
                !isRemoving,
                false
        );
    }

    /**
     * Layout is requested so positionCards reapplies or drops the icon-height offset on every card
     * top.
     */
    public final void setShowingClock(boolean isShowingClock) {
        showingClock = isShowingClock;
        requestLayout();
    }

    /**
     * Jumps, without animation, to the focused child's adapter position; returning true reports
     * the request as handled.
     */
    @Override
    public final boolean onRequestChildFocus(RecyclerView recyclerView, RecyclerView.State state,
            final View view, final View view2) {
        scrollToPosition(recyclerView.getChildAdapterPosition(view));
        return true;
    }

    /**
     * The rectangle and the immediate flag are ignored; the whole child's card is brought to the
     * centre.
     */
    @Override
    public final boolean requestChildRectangleOnScreen(
            final RecyclerView recyclerView,
            final View view,
            final Rect rect,
            final boolean b) {
        scrollToPosition(recyclerView.getChildAdapterPosition(view));
        return true;
    }

    @Override
    public final void onInitializeAccessibilityEvent(final RecyclerView.Recycler recycler,
            final RecyclerView.State state, final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(recycler, state, event);
        // Reports the rounded position, so the resting point reports -1.
        event.setCurrentItemIndex(Math.round(position));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final RecyclerView.Recycler recycler,
            final RecyclerView.State state, final AccessibilityNodeInfoCompat accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, accessibilityNodeInfo);
        if (getItemCount() > 0 && position > -1.0f) {
            // Action 8192 is handled in performAccessibilityAction as one step back, and it is
            // offered only when there is a card and the stream is above -1.
            accessibilityNodeInfo.addAction(8192);
            accessibilityNodeInfo.setScrollable(true);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfoForItem(
            final RecyclerView.Recycler recycler,
            final RecyclerView.State state, final View view,
            final AccessibilityNodeInfoCompat accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfoForItem(recycler, state, view, accessibilityNodeInfo);
        // While resting at -1, card 0's node gets its top bound set to the screen height and is
        // marked visible and focusable, so accessibility services can still reach it.
        if (getPosition(view) == 0 && position == -1.0f) {
            Rect bounds = new Rect();
            accessibilityNodeInfo.getBoundsInParent(bounds);
            bounds.top = screenHeightPx;
            accessibilityNodeInfo.unwrap().setBoundsInParent(bounds);
            accessibilityNodeInfo.unwrap().setVisibleToUser(true);
            accessibilityNodeInfo.unwrap().setFocusable(true);
        }
    }

    /**
     * Action 4096 steps one card forward and 8192 one back, clamped to -1 through the last item;
     * the int cast truncates toward zero, so -0.5+1 gives 0. Returns true only when the target
     * differs from the current position, and then requests a layout there.
     */
    @Override
    public final boolean performAccessibilityAction(
            final RecyclerView.Recycler recycler,
            final RecyclerView.State state,
            final int n,
            final Bundle bundle) {
        int n2;
        final float position = this.position;
        switch (n) {
            case 4096: {
                n2 = MathUtil.clamp((int) (position + 1.0f), -1, state.getItemCount() - 1);
                break;
            }
            case 8192: {
                n2 = MathUtil.clamp((int) (position + -1.0f), -1, state.getItemCount() - 1);
                break;
            }
            default: {
                n2 = (int) position;
                break;
            }
        }
        if (n2 != this.position) {
            scrollToPosition(n2);
            return true;
        }
        return false;
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean b) {
        indentingPrintWriter.println("StreamLayoutManager");
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mPosition", position);
        indentingPrintWriter.printPair("mPendingPosition", pendingPosition);
        indentingPrintWriter.printPair("mPeekHeight", mPeekHeight);
        indentingPrintWriter.printPair("mShowingClock", showingClock);
        // Peek and settled states are computed at dump time rather than stored.
        indentingPrintWriter.printPair("isInPeekPosition", isInPeekPosition());
        indentingPrintWriter.printPair("isSettled", isSettled());
        indentingPrintWriter.printPair("mCardPositions", Arrays.toString(mCardPositions));
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }

    /**
     * Every constructor forces the height given by the manager. streamElement is read without a
     * null check during layout, so it must be assigned before a child is positioned.
     */
    public static final class LayoutParams extends RecyclerView.LayoutParams {
        public StreamElement streamElement;

        public LayoutParams(int height) {
            // -1 is the MATCH_PARENT width.
            super(-1, height);
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams, int height) {
            super(layoutParams);
            super.height = height;
        }

        public LayoutParams(Context context, AttributeSet attributeSet, int height) {
            super(context, attributeSet);
            super.height = height;
        }
    }
}
