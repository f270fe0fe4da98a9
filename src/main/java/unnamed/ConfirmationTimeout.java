/*
 * Ties the confirmation screen's swipe-to-dismiss gestures to one timeout runnable on a handler: a
 * started swipe cancels the pending timeout, a canceled swipe schedules it again, and a completed
 * dismiss runs it at once.
 */
package unnamed;

import android.os.Handler;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;

public final class ConfirmationTimeout extends SwipeDismissFrameLayout.Callback {
    final Runnable timeoutAction;
    final RemoteActionConfirmationActivity activity;
    final Handler handler;
    public ConfirmationTimeout(RemoteActionConfirmationActivity activity, Handler handler, Runnable timeoutAction) {
        super();
        this.activity = activity;
        this.handler = handler;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void onDismissed(SwipeDismissFrameLayout layout) {
        // 8 is View.GONE; the layout is hidden and exitAnimated is set before the timeout action
        // runs.
        this.activity.swipeDismissLayout.setVisibility(8);
        this.activity.exitAnimated = true;
        this.timeoutAction.run();
    }

    @Override
    public final void onSwipeCanceled(SwipeDismissFrameLayout layout) {
        // The full 2000 ms restarts, not the time that was left.
        this.handler.postDelayed(this.timeoutAction, 2000);
    }

    @Override
    public final void onSwipeStarted(SwipeDismissFrameLayout layout) {
        this.handler.removeCallbacks(this.timeoutAction);
    }
}
