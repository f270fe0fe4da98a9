/*
 * Animator listener that inserts pauses between repeats and releases a shared Semaphore permit
 * when an animation ends. onAnimationRepeat can pause the animator and post delayedAction on the
 * handler after the forward or reverse delay. onAnimationEnd releases the permit only if running
 * was true, and removes any pending delayedAction. ValueAnimatorWrapper sets running when it
 * acquires the permit and supplies delayedAction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RepeatingAnimatorListener extends AnimatorListenerAdapter {
    private final Semaphore owner;

    private final int repeatMode;
    private final long delay;
    private final long reverseDelay;
    private final Handler handler;
    private final boolean repeatOnEnd;
    /**
     * Direction of the current pass; it is toggled on each repeat in mode 2 and seeded at start.
     */
    private boolean reversing;
    Runnable delayedAction;
    /**
     * Shared with ValueAnimatorWrapper, which sets it when a permit is taken; it marks whether a
     * permit is held.
     */
    final AtomicBoolean running = new AtomicBoolean(false);

    public RepeatingAnimatorListener(
            Semaphore animationOwner,
            int repeatMode,
            long delay,
            long reverseDelay,
            Runnable delayedAction,
            Handler handler,
            boolean repeatOnEnd) {
        owner = animationOwner;
        this.repeatMode = repeatMode;
        this.delay = delay;
        this.reverseDelay = reverseDelay;
        this.delayedAction = delayedAction;
        this.handler = handler;
        reversing = false;
        this.repeatOnEnd = repeatOnEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // compareAndSet releases the permit at most once, even if pause already released it.
        if (running.compareAndSet(true, false)) {
            owner.release(1);
        }
        // Removing the pending action keeps a delayed repeat from acting after the animation has
        // ended.
        handler.removeCallbacks(delayedAction);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        boolean shouldReverse = false;
        // In reverse mode every other repeat runs backwards.
        if (repeatMode == 2) {
            shouldReverse = !reversing;
            reversing = shouldReverse;
        } else {
            reversing = false;
        }

        boolean delayRepeat = repeatOnEnd ||
                (delay > 0);

        // Trace for mode 2 with delay 100 and reverseDelay 50, starting forward: the first repeat
        // sets shouldReverse, pauses and posts after 50 ms; the next clears it and, because delay
        // is positive, pauses and posts after 100 ms. With delay 0 and repeatOnEnd false, forward
        // repeats run on without pausing.
        boolean shouldDelayRepeat = shouldReverse || !delayRepeat;
        if (shouldDelayRepeat) {
            if (reverseDelay > 0) {
                if (shouldReverse) {
                    animator.pause();
                    handler.postDelayed(delayedAction, reverseDelay);
                }
            }
            return;
        }
        animator.pause();
        handler.postDelayed(delayedAction, delay);
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        super.onAnimationStart(animator, isReverse);
        // Seeding from isReverse lets the next repeat toggle from the actual starting direction.
        reversing = isReverse;
    }
}
