/*
 * Plays an AnimationDrawable's frames by animating its "currentIndex" property across every frame,
 * forwards or backwards. Timing comes from a FrameInterpolator built for the same drawable and
 * direction, whose total duration also sets the animator's length. start, stop and reverse each
 * act on that one ObjectAnimator, with stop cancelling it, and isReversible reports the flag given
 * at construction.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationTransition extends DrawableTransition {
    private final ObjectAnimator animator;
    private final boolean reversible;

    public FrameAnimationTransition(AnimationDrawable animationDrawable, boolean reversed, boolean reversible) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        // With 5 frames, reversed runs index 4 down to 0 and otherwise 0 up to 4; the end index is
        // always the opposite extreme.
        int i = reversed ? numberOfFrames - 1 : 0;
        int i2 = !reversed ? numberOfFrames - 1 : 0;
        FrameInterpolator frameInterpolator = new FrameInterpolator(animationDrawable, reversed);
        ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", i, i2);
        ComplicationTextUtils.setAnimatorAutoCancel(ofInt, true);
        ofInt.setDuration(frameInterpolator.totalDuration);
        ofInt.setInterpolator(frameInterpolator);
        this.reversible = reversible;
        this.animator = ofInt;
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final boolean isReversible() {
        return this.reversible;
    }
}
