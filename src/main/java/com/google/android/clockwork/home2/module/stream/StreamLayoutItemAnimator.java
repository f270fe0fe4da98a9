/*
 * Animates stream item changes for the RecyclerView around the centered card. Removing the
 * centered card and bringing a card into the current position are captured as StreamCardAnimator
 * instances supplied by the Callback, and every other add, move, remove or change is finished at
 * once. The animate methods only record holders and animators; runPendingAnimations then plays a
 * removal together with any entry in one AnimatorSet, sharing the direction flag, and clears the
 * state when it ends. Ambient mode turns all animation off.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

// This class asks it's callback if there is a new center card/element and then animates adds/moves
// against that target center card/element.
public final class StreamLayoutItemAnimator extends SimpleItemAnimator implements Dumpable {
    private static final String TAG = "StreamItemAnimator";

    /**
     * Supplies the card animators and the position test, and is told when a combined removal and
     * entry animation starts and ends.
     */
    public interface Callback {
        StreamCardAnimator animateNewCardEntry(StreamCard newCard);

        StreamCardAnimator animateRemoval(StreamElement card);

        boolean isCurrentPosition(int position);

        void itemAnimationsStarted();

        void itemAnimationsFinished();
    }

    public final Callback mCallback;
    /**
     * While true, every add, move and remove is finished immediately instead of animated.
     */
    public boolean mAmbientMode;
    /**
     * Only recorded and dumped; resetFields leaves it unchanged.
     */
    public boolean mNewCenterCardWasAdded;
    public boolean mNewCardFromTop;

    /**
     * Holders are kept so they can be matched by identity against the ones RecyclerView passes to
     * endAnimation.
     */
    public RecyclerView.ViewHolder mRemovedCard;
    public RecyclerView.ViewHolder mNewCenterCard;

    public StreamCardAnimator mRemovedCardAnimator;
    public StreamCardAnimator mNewCardAnimator;

    public AnimatorSet mAnimatorSet;

    public StreamLayoutItemAnimator(
            final Callback callback) {
        mCallback = callback;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final boolean askedToAnimate;

        // Only the removal of the card centered at that moment is animated; holders of any other
        // type are finished straight away.
        if (!mAmbientMode && holder instanceof StreamCardHolder &&
                ((StreamCardHolder) holder).mCard.isCentered()) {

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "animating card removal " + holder);
            }
            final StreamElement card = ((StreamCardHolder) holder).mCard;
            mRemovedCard = holder;
            // The animator is created here but not started; runPendingAnimations plays it, and its
            // end listener reports this holder finished to RecyclerView.
            mRemovedCardAnimator = mCallback.animateRemoval(card);
            mRemovedCardAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animator) {
                    super.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                    super.onAnimationEnd(animator);
                    dispatchAnimationFinished(holder);
                }
            });
            askedToAnimate = true;
        } else {
            askedToAnimate = false;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                if (mAmbientMode) {
                    Log.d(TAG, "not animating card removal in ambient mode " + holder);
                } else {
                    Log.d(TAG, "not animating card removal " + holder);
                }
            }
            // Returning false after dispatching tells RecyclerView nothing is pending for this
            // holder.
            dispatchAnimationFinished(holder);
        }
        return askedToAnimate;
    }

    // Query callback to see if there is an top/center card. If yes then check if this added card is
    // top/center. If yes then animate.
    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final boolean askedToAnimate;

        // Animations always apply to a centered StreamCard
        if (!mAmbientMode && ((StreamCardHolder) holder).mCard instanceof StreamCard
                && mCallback.isCurrentPosition(holder.getAdapterPosition())) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "animating card addition " + holder);
            }
            animateNewCenterCard((StreamCardHolder) holder, true, false);
            askedToAnimate = true;
        } else {
            askedToAnimate = false;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                if (mAmbientMode) {
                    Log.d(TAG, "not animating card addition in ambient mode " + holder);
                } else {
                    Log.d(TAG, "not animating card addition " + holder);
                }
            }
            dispatchAnimationFinished(holder);
        }
        return askedToAnimate;
    }

    @Override
    public boolean animateMove(final RecyclerView.ViewHolder viewHolder, final int fromX,
            final int fromY, final int toX, final int toY) {
        final boolean askedToAnimate;

        // Animations always apply to a centered StreamCard
        if (!mAmbientMode && ((StreamCardHolder) viewHolder).mCard instanceof StreamCard
                && mCallback.isCurrentPosition(viewHolder.getAdapterPosition())) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "animating card move " + viewHolder + "from " + fromY
                        + " to " + toY);
            }
            // The direction flag is true when the card moves down. For example, fromY 100 to toY
            // 300 gives 100 < 300, so true; additions always pass false.
            animateNewCenterCard((StreamCardHolder) viewHolder, false,
                    fromY /* fromTop */ < toY /* toBottom */);

            askedToAnimate = true;
        } else {
            askedToAnimate = false;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                if (mAmbientMode) {
                    Log.d(TAG, "not animating card move in ambient mode " + viewHolder);
                } else {
                    Log.d(TAG, "not animating card move " + viewHolder);
                }
            }
            dispatchAnimationFinished(viewHolder);
        }

        return askedToAnimate;
    }

    // Begins animating against this element as the death of an old center card leads us to keep
    // tracking this as the new center card.
    private void animateNewCenterCard(final StreamCardHolder holder, final boolean wasAdded,
            final boolean fromTop) {
        // Only one entering card is tracked, so a previous one still waiting is reported finished
        // before being replaced, and its animator is dropped without being played.
        if (mNewCenterCard != null) {
            dispatchAnimationFinished(mNewCenterCard);
        }
        mNewCenterCard = holder;
        mNewCenterCardWasAdded = wasAdded;

        mNewCardAnimator = mCallback.animateNewCardEntry((StreamCard) holder.mCard);
        mNewCardAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                dispatchAnimationFinished(holder);
            }
        });

        mNewCardFromTop = fromTop;
    }

    @Override
    public boolean animateChange(final RecyclerView.ViewHolder oldHolder,
            final RecyclerView.ViewHolder newHolder, final int fromLeft, final int fromTop,
            final int toLeft, final int toTop) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "never animating card change " + oldHolder);
        }
        // Changes are never animated. The same holder may arrive as both old and new, so it is
        // finished only once.
        dispatchAnimationFinished(oldHolder);
        if (oldHolder != newHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // The direction recorded for the entering card is copied into both animators so the
        // removal and the entry move the same way.
        if (mRemovedCardAnimator != null) {
            // Let the two animations share this
            mRemovedCardAnimator.mNewCardFromTop = mNewCardFromTop;
            if (mNewCardAnimator != null) {
                mNewCardAnimator.mNewCardFromTop = mNewCardFromTop;
            }

            mAnimatorSet = new AnimatorSet();

            AnimatorSet.Builder builder = mAnimatorSet.play(mRemovedCardAnimator);
            if(mNewCardAnimator != null){
                builder.with(mNewCardAnimator);
            }
            mAnimatorSet.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    // itemAnimationsStarted and itemAnimationsFinished fire only on this combined
                    // path; a lone entry, or nothing pending, never calls them.
                    mCallback.itemAnimationsStarted();
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);

                    resetFields();

                    mCallback.itemAnimationsFinished();
                }
            });

            mAnimatorSet.start();
        } else if (mNewCardAnimator != null) {
            // Without a removal the entry is not played: end() jumps it to its final state, and
            // its end listener dispatches the holder as finished.
            mNewCardAnimator.end();
            resetFields();
        } else{
            resetFields();
        }
    }

    /**
     * Clears the per-pass state; mAmbientMode and mNewCenterCardWasAdded carry over to the next
     * pass.
     */
    void resetFields(){
        mAnimatorSet = null;
        mRemovedCard = null;
        mNewCenterCard = null;
        mRemovedCardAnimator = null;
        mNewCardAnimator = null;
        mNewCardFromTop = false;
    }

    @Override
    public void endAnimation(final RecyclerView.ViewHolder holder) {
        // Cancelling an animator also ends it, so the listener added in animateRemove or
        // animateNewCenterCard dispatches the holder as finished.
        if (holder == mRemovedCard) {
            mRemovedCardAnimator.cancel();
        } else if (holder == mNewCenterCard) {
            mNewCardAnimator.cancel();
        }
    }

    @Override
    public void endAnimations() {
        // The set holds both card animators, so cancelling it stops them together. Otherwise each
        // pending animator is ended on its own and the state is cleared.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        } else {
            if (mRemovedCardAnimator != null) {
                mRemovedCardAnimator.end();
            }
            if (mNewCardAnimator != null) {
                mNewCardAnimator.end();
            }
            resetFields();
        }
    }

    @Override
    public boolean isRunning() {
        // Only the combined set counts as running; a lone entry is ended synchronously in
        // runPendingAnimations and never shows here.
        return mAnimatorSet != null && mAnimatorSet.isRunning();
    }

    @Override
    public void dumpState(final IndentingPrintWriter out, final boolean verbose) {
        out.increaseIndent();
        out.printPair("mAmbientMode", mAmbientMode);
        out.printPair("mNewCenterCardWasAdded", mNewCenterCardWasAdded);
        out.printPair("mNewCardFromTop", mNewCardFromTop);
        out.print("\n");
        out.printPair("mRemovedCard", mRemovedCard);
        out.print("\n");
        out.printPair("mNewCenterCard", mNewCenterCard);
        out.print("\n");
        out.printPair("mRemovedCardAnimator", mRemovedCardAnimator);
        out.print("\n");
        out.printPair("mNewCardAnimator", mNewCardAnimator);
        out.print("\n");
        out.printPair("mAnimatorSet", mAnimatorSet);
        out.print("\n");
        out.decreaseIndent();
    }
}
