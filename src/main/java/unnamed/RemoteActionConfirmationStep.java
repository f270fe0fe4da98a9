package unnamed;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;

/**
 * A step of the launcher's phone confirmation screen (split from BugReportTask kinds 8 and 10 and
 * DelayedAction kind 4, the kinds only this screen built). Kind 8 dismisses the screen with
 * logging; kind 10 shows the failure overlay (type 1), which finishes the screen when it hides;
 * kind 4 shows the result message of a request: message 2 (opened on the phone) as the
 * open-on-phone overlay (type 2), any other non-negative message as the success overlay (type 0).
 * Negative messages are errors and are shown by kind 10.
 */
public final class RemoteActionConfirmationStep implements Runnable {
    private final RemoteActionConfirmationActivity activity;
    private final int messageId;
    private final int kind;

    public RemoteActionConfirmationStep(RemoteActionConfirmationActivity activity, int kind) {
        this(activity, 0, kind);
    }

    public RemoteActionConfirmationStep(RemoteActionConfirmationActivity activity, int messageId, int kind) {
        this.activity = activity;
        this.messageId = messageId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                this.activity.finishWithLogging();
                return;
            case 10:
                this.activity.showConfirmation(1, this.activity.swipeDismissLayout, this.activity.getTimeoutMillis(3000));
                return;
            case 4:
                if (this.messageId == 2) {
                    this.activity.showConfirmation(2, this.activity.swipeDismissLayout, this.activity.getTimeoutMillis(930));
                } else if (this.messageId >= 0) {
                    this.activity.showConfirmation(0, this.activity.swipeDismissLayout, this.activity.getTimeoutMillis(899));
                }
                return;
            default:
                throw new IllegalStateException("Unknown RemoteActionConfirmationStep kind " + this.kind);
        }
    }
}
