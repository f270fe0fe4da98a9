package com.google.android.clockwork.home.module.stream;

import android.animation.ValueAnimator;
import android.content.Context;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * HideyPeekController
 *
 * Controls leaving the hideypeek position of the stream.
 */
public final class HideyPeekController implements Dumpable {
    public final StreamLayout streamLayout;
    public final HideyPeekTimer timer;

    public HideyPeekController(StreamLayout streamLayout, Context context) {
        this.streamLayout = streamLayout;
        // Obtained through HideyPeekTimer.INSTANCE instead of being constructed here. The cast
        // relies on that supplier's creator returning a HideyPeekTimer.
        this.timer = (HideyPeekTimer) HideyPeekTimer.INSTANCE.get(context);
    }

    /**
     * Scrolls the stream out of the peek position, animating only if the stream is interactive.
     *
     * @param doAni If true, an animation will be done to peek out of the stream
     */
    public final void endHideyPeek(boolean doAni) {
        StreamLayout streamLayout = this.streamLayout;
        // Does nothing outside the peek position, so repeated calls are harmless.
        if (streamLayout.isInPeekPosition()) {
            // Without animation, or when the stream is not interactive, jump straight to position
            // -1 and clear the peek height at once.
            if (!doAni || !streamLayout.interactiveMode) {
                streamLayout.scrollToPosition(-1);
                ((StreamLayoutManager) streamLayout.getLayoutManager()).setPeekHeight(0);
                return;
            }
            StreamLayoutManager layoutManager = (StreamLayoutManager) streamLayout.getLayoutManager();
            ValueAnimator animator = layoutManager.createNonFlingAnimatorToPosition(-1.0F);
            // The animator may be null. The listener is attached only when one exists, but the
            // result is passed to startScrollAnimation either way.
            if (animator != null) {
                animator.addListener(new StreamLayoutManagerPeekResetListener(layoutManager));
            }
            streamLayout.startScrollAnimation(animator);
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean z) {
        pw.println("HideyPeekController");
        pw.increaseIndent();
        boolean isPending = timer.isPending();
        pw.println(new StringBuilder(18).append("pending end: ").append(isPending).toString());
        pw.decreaseIndent();
    }
}
