package unnamed;

import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;

import java.lang.ref.WeakReference;

/**
 * Completes the remote action of a confirmation screen after a delay (split from DelayedTask,
 * whose kind 0 it was).
 */
public final class DelayedActionCompletion implements Runnable {
    private final WeakReference target;

    public DelayedActionCompletion(RemoteActionConfirmationActivity activity) {
        // The activity is held weakly so a pending delay does not keep it alive. If it has been
        // collected, run does nothing.
        this.target = new WeakReference(activity);
    }

    @Override
    public final void run() {
        RemoteActionConfirmationActivity activity = (RemoteActionConfirmationActivity) this.target.get();
        if (activity != null) {
            activity.completeAction();
        }
    }
}
