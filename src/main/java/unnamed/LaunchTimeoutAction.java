/*
 * When the animation is reported finished, runs the given action first and then schedules the
 * drawable's timeoutCallback to run 5000 ms later on the uptime clock.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable;

public final class LaunchTimeoutAction extends CancelAwareAnimatorListener {
    final Runnable action;
    final LaunchTransitionDrawable drawable;

    public LaunchTimeoutAction(LaunchTransitionDrawable launchTransitionDrawable, Runnable runnable) {
        this.drawable = launchTransitionDrawable;
        this.action = runnable;
    }

    @Override
    public final void onAnimationFinished() {
        this.action.run();
        LaunchTransitionDrawable launchTransitionDrawable = this.drawable;
        // scheduleSelf goes through the drawable's callback, so nothing is scheduled if no
        // callback is attached to the drawable.
        launchTransitionDrawable.scheduleSelf(launchTransitionDrawable.timeoutCallback, SystemClock.uptimeMillis() + 5000);
    }
}
