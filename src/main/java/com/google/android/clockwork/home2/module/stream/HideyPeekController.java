package com.google.android.clockwork.home2.module.stream;

import android.animation.ValueAnimator;
import android.content.Context;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * Manages the hidey-peek: "Did you know the stream exists?" functionality which peeks in the top
 * card, and then slides back down after a certain period of time.
 */
public final class HideyPeekController implements Dumpable {

    public final HideyPeekTimer mTimer;
    public final StreamLayout mStreamLayout;

    public HideyPeekController(StreamLayout streamLayout, Context context) {
        mStreamLayout = streamLayout;
        // The timer is a shared instance obtained from HideyPeekTimer's lazy supplier.
        mTimer = (HideyPeekTimer) HideyPeekTimer.INSTANCE.get(context);
    }

    /**
     * Peeks in the top card if it exists and has a non-zero peek height, then starts the timer
     * that ends the peek.
     *
     * <p>The scroll animation is started immediately but is probably not complete on return.
     */
    public final void hideyPeek() {
        StreamElement mostRecent = null;
        StreamCardHolder cardHolder =
                (StreamCardHolder) mStreamLayout.findViewHolderForLayoutPosition(0);
        if (cardHolder != null) {
            mostRecent = cardHolder.mCard;
        }

        // With no card at position 0, or one with zero peek height, there is no peek and the timer
        // does not start.
        if (mostRecent == null || mostRecent.getPeekHeight() == 0) {
            return;
        }

        // Peek the top card.
        StreamLayout streamLayout = mStreamLayout;
        StreamCard mostRecent1 =
                streamLayout.getCardAtLayoutPosition();
        // If this lookup finds no card, no scroll happens, but the timer still starts below.
        if (mostRecent1 != null) {
            mostRecent1.mPeekClickRunnable = streamLayout.mPeekingIconClickListener;
            mostRecent1.setPeeking(true);

            StreamLayoutManager layoutManager = streamLayout.getLayoutManager();
            // The peek height gets 20% extra. For example, 50 px becomes 60, with fractions
            // truncated.
            layoutManager.setPeekHeight(
                    (int) (mostRecent1.mIconController.getPeekHeight() * 1.2f));

            ValueAnimator animator =
                    layoutManager.createNonFlingAnimatorToPosition(layoutManager.getPeekPosition());
            streamLayout.startScrollAnimation(animator);
        }


        // dumpState reports whether this timer is still pending.
        mTimer.start();
    }

    /**
     * Ends the hidey peek by scrolling the stream out of the peek position, if it is there.
     *
     * @param animate Whether or not animation should be used to scroll.
     */
    public final void endHideyPeek(boolean animate) {
        StreamLayout streamLayout = mStreamLayout;

        // Does nothing unless the stream is currently in peek position.
        if (streamLayout.getLayoutManager().isInPeekPosition()) {
            // Animates only when asked and in interactive mode. Otherwise it jumps straight back.
            if (animate && streamLayout.mInteractiveMode) {
                StreamLayoutManager layoutManager = streamLayout.getLayoutManager();

                ValueAnimator valueAnimator = layoutManager.createNonFlingAnimatorToPosition(-1f);
                if (valueAnimator != null) {
                    valueAnimator.addListener(new PeekHeightResetListener(layoutManager));
                }

                streamLayout.startScrollAnimation(valueAnimator);

            } else {
                streamLayout.scrollToPosition(-1);
                // The jump path clears the peek height here directly.
                streamLayout.getLayoutManager().setPeekHeight(0);
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.println("HideyPeekController");
        writer.increaseIndent();
        boolean isPending = mTimer.isPending();
        // A capacity of 18 fits "pending end: false" exactly (13 + 5 chars).
        writer.println(new StringBuilder(18).append("pending end: ").append(isPending).toString());
        writer.decreaseIndent();
    }
}
