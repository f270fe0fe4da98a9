package unnamed;

import androidx.wear.activity.ConfirmationActivity;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;

/**
 * Runs the action that mode selects on target. Mode 0 finishes the home
 * RemoteActionConfirmationActivity with logging, 1 finishes a ConfirmationActivity, and any other
 * value runs target as a Runnable (the sysui confirmation screen passes its completing
 * RemoteActionConfirmationTask). A mismatched target fails only
 * when runAction is called.
 */
public final class ActionRunnable implements OverlayCallback {
    private final int mode;
    public final Object target;

    @Override
    public final void onHidden() {
        switch (this.mode) {
            case 0:
                ((RemoteActionConfirmationActivity) target).finishWithLogging();
                break;
            case 1:
                ((ConfirmationActivity) target).finish();
                break;
            default:
                ((Runnable) target).run();
        }
    }

    public ActionRunnable(ConfirmationActivity confirmationActivity, int i) {
        this.mode = i;
        this.target = confirmationActivity;
    }

    public ActionRunnable(RemoteActionConfirmationActivity activity, int i) {
        this.mode = i;
        this.target = activity;
    }

    public ActionRunnable(Runnable runnable, int i) {
        this.mode = i;
        this.target = runnable;
    }
}
