/*
 * Links swipe-to-dismiss gestures to the confirmation activity's auto-dismiss timer. Starting a
 * swipe cancels the pending dismissRunnable. A cancelled swipe reposts it with a 2000 ms delay. A
 * completed swipe hides the layout, sets animateOnExit and runs dismissRunnable at once instead of
 * waiting.
 */
package unnamed;

import android.view.View;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;

public final class ConfirmationTimer extends SwipeDismissFrameLayout.Callback {
    final RemoteActionConfirmationActivity activity;

    @Override
    public final void onDismissed(SwipeDismissFrameLayout layout) {
        // The layout is hidden before dismissing.
        this.activity.swipeDismissLayout.setVisibility(View.GONE);
        RemoteActionConfirmationActivity remoteActionConfirmationActivity =
            this.activity;
        // animateOnExit is set before dismissRunnable runs so that the dismissal can see it.
        remoteActionConfirmationActivity.animateOnExit = true;
        remoteActionConfirmationActivity.dismissRunnable.run();
    }

    @Override
    public final void onSwipeCanceled(SwipeDismissFrameLayout layout) {
        RemoteActionConfirmationActivity remoteActionConfirmationActivity = this.activity;
        // Dismisses after 2000 ms unless another swipe starts first.
        remoteActionConfirmationActivity.mainHandler.postDelayed(remoteActionConfirmationActivity.dismissRunnable,
            2000L);
    }

    @Override
    public final void onSwipeStarted(SwipeDismissFrameLayout layout) {
        RemoteActionConfirmationActivity remoteActionConfirmationActivity = this.activity;
        // Removing the pending post keeps the timer from dismissing the screen while a swipe is
        // still in progress.
        remoteActionConfirmationActivity.mainHandler
            .removeCallbacks(remoteActionConfirmationActivity.dismissRunnable);
    }

    public ConfirmationTimer(RemoteActionConfirmationActivity activity) {
        super();
        this.activity = activity;
    }
}
