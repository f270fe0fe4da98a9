package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Animates one float value and hands each frame to onAnimationUpdate; onFinished runs when a run
 * ends without being cancelled.
 */
public abstract class ProgressAnimator {
    private final ValueAnimator animator = new ValueAnimator();

    /** Cleared on every start, set on cancel, and read at the end to skip onFinished. */
    private boolean canceled;

    protected ProgressAnimator() {
        animator.addUpdateListener(
                animation -> onAnimationUpdate((Float) animation.getAnimatedValue()));
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        canceled = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!canceled) {
                            onFinished();
                        }
                    }
                });
    }

    /** Animates from `from` to `to` over `durationMs` milliseconds; a running animation is cancelled first. */
    public final void animate(float from, float to, long durationMs, TimeInterpolator interpolator) {
        animator.cancel();
        animator.setFloatValues(from, to);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public final void cancel() {
        animator.cancel();
    }

    public final boolean isRunning() {
        return animator.isRunning();
    }

    /** Called on each frame with the current animated value. */
    protected abstract void onAnimationUpdate(float value);

    /** Called when a run completes without being cancelled. */
    protected void onFinished() {}
}
