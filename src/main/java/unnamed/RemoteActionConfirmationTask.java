package unnamed;

import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;

/**
 * A step of the remote action confirmation screen (split from TaskRunner, kinds 3 and 4): kind 3
 * completes the action, kind 4 shows the error.
 */
public final class RemoteActionConfirmationTask implements Runnable {
  public final RemoteActionConfirmationActivity target;
  private final int kind;

  public RemoteActionConfirmationTask(RemoteActionConfirmationActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    if (kind == 3) {
      target.completeAction();
    } else {
      target.showError();
    }
  }
}
