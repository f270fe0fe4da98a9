/*
 * Reacts to the confirmation screen's phase callbacks. Updates are forwarded to the UI thread as a
 * DelayedAction carrying the status. A phase change with result 1 schedules the timeout runnable
 * on the handler, and any other result runs a RemoteActionConfirmationTask on the UI thread.
 */
package unnamed;

import android.os.Handler;

import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;

public final class RemoteActionDisplayListener implements PhaseListener {
    public final RemoteActionConfirmationActivity activity;
    final Runnable timeoutAction;
    final Handler handler;
    public RemoteActionDisplayListener(RemoteActionConfirmationActivity activity, Handler handler, Runnable timeoutAction) {
        super();
        this.activity = activity;
        this.handler = handler;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void onPhaseUpdated(int status) {
        this.activity.runOnUiThread(new DelayedAction(this, status, 12));
    }

    @Override
    public final void onPhaseChanged(int result) {
        if(result == 1) {
            this.handler.postDelayed(this.timeoutAction, this.activity.getTimeout(500));
            return;
        }

        RemoteActionConfirmationActivity activity = this.activity;
        activity.runOnUiThread(new RemoteActionConfirmationTask(activity, 4));
    }
}
