package unnamed;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;

public final class ConfirmationTimer extends TimerBase {
    final RemoteActionConfirmationActivity activity;

    @Override
    public final void onConfirmed() {
        // 8 is View.GONE. The layout is hidden before dismissing.
        this.activity.swipeDismissLayout.setVisibility(8);
        RemoteActionConfirmationActivity remoteActionConfirmationActivity =
            this.activity;
        // Set before dismissRunnable runs so that the dismissal sees it.
        remoteActionConfirmationActivity.animateOnExit = true;
        remoteActionConfirmationActivity.dismissRunnable.run();
    }

    @Override
    public final void scheduleTimeout() {
        RemoteActionConfirmationActivity remoteActionConfirmationActivity = this.activity;
        // Dismisses after 2000 ms unless cancelTimeout runs first.
        remoteActionConfirmationActivity.mainHandler.postDelayed(remoteActionConfirmationActivity.dismissRunnable,
            2000L);
    }

    @Override
    public final void cancelTimeout() {
        RemoteActionConfirmationActivity remoteActionConfirmationActivity = this.activity;
        // Removes every pending post of dismissRunnable, including the one
        // ConfirmationStateListener schedules, since both use the same runnable.
        remoteActionConfirmationActivity.mainHandler
            .removeCallbacks(remoteActionConfirmationActivity.dismissRunnable);
    }

    public ConfirmationTimer(RemoteActionConfirmationActivity activity) {
        super();
        this.activity = activity;
    }
}
