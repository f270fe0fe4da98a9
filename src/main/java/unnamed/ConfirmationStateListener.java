/*
 * Turns phase callbacks into actions on a RemoteActionConfirmationActivity. onPhaseChanged either
 * schedules the activity's dismissRunnable on its mainHandler or posts a kind-10
 * RemoteActionConfirmationStep to the UI thread. onPhaseUpdated posts a kind-4 step that carries
 * the phase.
 */
package unnamed;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;

public final class ConfirmationStateListener implements PhaseListener {
    public final RemoteActionConfirmationActivity activity;

    @Override
    public final void onPhaseChanged(int phase) {
        // Phase 1 schedules dismissal after getTimeoutMillis(500). Every other phase runs
        // the confirmation step kind 10 (the failure overlay) on the UI thread.
        if (phase == 1) {
            RemoteActionConfirmationActivity remoteActionConfirmationActivity = this.activity;
            // The delay is whatever getTimeoutMillis returns for the argument 500, not necessarily
            // 500 ms itself.
            remoteActionConfirmationActivity.mainHandler.postDelayed(remoteActionConfirmationActivity.dismissRunnable,
                remoteActionConfirmationActivity.getTimeoutMillis(500));
            return;
        }
        RemoteActionConfirmationActivity remoteActionConfirmationActivity2 = this.activity;
        remoteActionConfirmationActivity2.runOnUiThread(
            new RemoteActionConfirmationStep(remoteActionConfirmationActivity2, 10));
    }

    @Override
    public final void onPhaseUpdated(int phase) {
        // The phase reaches the step unchanged, and the step runs on the UI thread whatever thread
        // the callback arrived on.
        activity.runOnUiThread(new RemoteActionConfirmationStep(activity, phase, 4));
    }

    public ConfirmationStateListener(RemoteActionConfirmationActivity activity) {
        this.activity = activity;
    }
}
