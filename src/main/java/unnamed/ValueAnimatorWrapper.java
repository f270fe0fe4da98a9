/*
 * Wraps a ValueAnimator so that it runs only while holding a permit from a shared Semaphore, with
 * the start and repeat delays handled by posting to a main-looper Handler. The constructor applies
 * an AnimationSpec, moves its start delay into startDelay, and attaches a
 * RepeatingAnimatorListener that shares the semaphore, the handler and the running flag. start
 * takes a permit or ends the animator, and pause and the listener's end callback give it back.
 * resume either resumes a paused animator with a new permit or goes through startWithDelay. start
 * and resume do nothing until values are set.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public class ValueAnimatorWrapper {
    protected final TypeEvaluator evaluator;

    protected final RepeatingAnimatorListener listener;
    protected final ValueAnimator animator;

    protected final Handler handler;
    protected final Semaphore owner;
    protected Runnable frameCallback;
    private long startDelay;

    protected ValueAnimatorWrapper(
            Semaphore owner,
            AnimationSpec spec,
            TypeEvaluator evaluator,
            boolean ignoreDurationScale) {
        this.startDelay = 0;
        // frameCallback is what startWithDelay posts after the start delay, and what pause and
        // cancelPendingStart remove.
        this.frameCallback = new DispatchRunnable(this, 20);
        this.owner = owner;

        animator = new ValueAnimator();
        handler = new Handler(Looper.getMainLooper());

        AnimationSpecs.applyTo(animator, spec);

        // The start delay is handled here by posting, not by the animator itself.
        startDelay = animator.getStartDelay();
        // Zeroing the animator's own delay keeps the delay from being applied twice.
        animator.setStartDelay(0);

        RepeatDelays timings = AnimationSpecs.getRepeatDelays(spec);
        final int repeatMode = animator.getRepeatMode();

        final long repeatDelay = timings.forward;
        final long reverseDelay = timings.reverse;

        // The listener gets the same semaphore and handler, so its end callback releases the
        // permit taken in start.
        listener = new RepeatingAnimatorListener(
                owner,
                repeatMode,
                repeatDelay,
                reverseDelay,
                new AnimatorAction(animator, 1),
                handler,
                ignoreDurationScale);
        animator.addListener(listener);

        this.evaluator = evaluator;
    }

    protected static void setFloatValuesSafe(
            ValueAnimator animator, TypeEvaluator evaluator, float... values) {
        // Cancelling first stops any running pass before the values are replaced.
        animator.cancel();
        final boolean prevValuesNull = (animator.getValues() == null);

        animator.setFloatValues(values);

        // The evaluator is only set when the animator had no values before.
        if (prevValuesNull && evaluator != null) {
            animator.setEvaluator(evaluator);
        }
    }

    protected static void setIntValuesSafe(ValueAnimator animator, TypeEvaluator evaluator, int... values) {
        animator.cancel();

        final boolean prevValuesNull = (animator.getValues() == null);

        animator.setIntValues(values);

        // The evaluator is only set when the animator had no values before.
        if (prevValuesNull && evaluator != null) {
            animator.setEvaluator(evaluator);
        }
    }

    public void start() {
        // With no values set there is nothing to animate, and no permit is taken.
        if (animator.getValues() == null) {
            return;
        }
        // When no permit is free, a finite animation jumps to its end, while an infinitely
        // repeating one is just left unstarted.
        if (owner.tryAcquire(1)) {
            listener.running.set(true);
            animator.start();
        } else {
            listener.running.set(false);
            if (!hasNoDuration()) {
                animator.end();
            }
        }
    }

    public void pause() {
        // Only infinitely repeating animators are truly paused; finite ones are ended through
        // cancelPendingStart.
        if (hasNoDuration()) {
            handler.removeCallbacks(frameCallback);
            handler.removeCallbacks(listener.delayedAction);
            animator.pause();
            // The permit is released only if this wrapper held one, matching the listener's end
            // handling so that a permit is never released twice.
            if (listener.running.compareAndSet(true, false)) {
                owner.release(1);
            }
        } else {
            cancelPendingStart();
        }
    }

    final void startWithDelay() {
        if (isRunning()) {
            return;
        }
        if (startDelay > 0) {
            // Not posting again while frameCallback is pending keeps repeated calls from stacking
            // delayed starts.
            if (!HandlerUtils.hasCallbacks(handler, frameCallback)) {
                handler.postDelayed(frameCallback, startDelay);
            }
        } else {
            start();
        }
    }

    public void resume() {
        // Only infinitely repeating animators with values can be resumed; finite ones were ended
        // by pause.
        if (!hasNoDuration() || animator.getValues() == null) {
            return;
        }

        if (isPendingResume()) {
            // If no permit is free, the animator stays paused.
            if (owner.tryAcquire(1)) {
                listener.running.set(true);
                animator.resume();
            }
        } else if (!isRunning()) {
            startWithDelay();
        }
    }

    // Paused, and not waiting for a delayed repeat to resume it.
    public boolean isPendingResume() {
        return animator.isPaused()
                && !HandlerUtils.hasCallbacks(handler, listener.delayedAction);
    }

    public void addUpdateListener(AnimationUpdateListener listener) {
        animator.addUpdateListener(new AnimatorUpdateAdapter(listener, 3));
    }

    protected void end() {
        animator.end();
    }

    public void setFloatValues(float... values) {
        setFloatValuesSafe(animator, evaluator, values);
    }

    public void setIntValues(int... values) {
        setIntValuesSafe(animator, evaluator, values);
    }

    final void cancelPendingStart() {
        handler.removeCallbacks(frameCallback);
        // end() is called only when the animator has values.
        if (animator.getValues() != null) {
            end();
        }
    }

    protected final boolean hasNoDuration() {
        // getTotalDuration returns -1 (Animator.DURATION_INFINITE) when the animator repeats
        // forever, so this is true only for infinitely repeating animators.
        return animator.getTotalDuration() == -1;
    }

    public boolean isRunning() {
        return animator.isRunning();
    }
}
