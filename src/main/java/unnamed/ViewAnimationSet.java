/*
 * Groups per-view animators and starts them together, applying a shared duration, interpolator and
 * listener just before each starts. Setters and addAnimator are ignored while started is true, and
 * cancel clears it. A set is therefore configured, then started, and can be reconfigured only
 * after cancel.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ViewAnimationSet
{
    public final ArrayList animators;
    aie listener;
    private Interpolator interpolator;
    public boolean started;
    private final aif childListener;
    private long duration;

    public ViewAnimationSet()
    {
        // -1 means no shared duration; start3 applies only values of zero or more.
        duration = -1L;
        childListener = new gu(this);
        animators = new ArrayList();
    }

    public final void start3() {
        if (started) return;
        List animators = this.animators;
        int size = animators.size();
        for (int index = 0; index < size; index++) {
            Shim animator = (Shim) animators.get(index);
            long duration = this.duration;
            if (duration >= 0L) {
                animator.setDuration2(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Each animator's delegate is a WeakReference to its view. A view already
                // collected is skipped for both the interpolator and the start.
                View view = (View) ((WeakReference) animator.delegate).get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // Children get the shared childListener only when a set listener exists.
            if (listener != null) {
                animator.setAnimationListener(childListener);
            }
            View view = (View) ((WeakReference) animator.delegate).get();
            if (view != null) {
                view.animate().start();
            }
        }
        started = true;
    }

    public final void cancel() {
        if (!started) return;
        List animators = this.animators;
        int size = animators.size();
        for (int index = 0; index < size; index++) {
            ((Shim) animators.get(index)).cancelAnimation();
        }
        started = false;
    }

    public final void setShortDuration() {
        if (!started) {
            // Fixed at 250 ms; like the other setters it has no effect after start.
            duration = 250L;
        }
    }

    public final void setInterpolator2(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
    }

    public final void setListener(aie listener) {
        if (!started) {
            this.listener = listener;
        }
    }

    public final void addAnimator(Shim animator) {
        if (!started) {
            animators.add(animator);
        }
    }
}
