/*
 * Builds an accept/deny dialog whose two buttons and dismiss listener report back through the
 * three callback fields; when the dialog closes, the sent and dismissed flags decide which
 * callback runs.
 */
package unnamed;

import android.content.Context;
import android.support.wearable.view.AcceptDenyDialog;

/**
 * Dialog confirming a send; reports how it was closed through its callbacks.
 */
public final class ConfirmationDialog extends AcceptDenyDialog {
  /**
   * DismissListener3 type 0 reads these flags on dismissal: sent runs sendCallback, dismissed runs
   * discardCallback, and neither flag runs swipeCallback.
   */
  public boolean sent = false;
  public boolean dismissed = false;
  public ChooserCallback sendCallback;
  public ChooserCallback discardCallback;
  public ChooserCallback swipeCallback;

  public ConfirmationDialog(final Context context) {
    super(context);
    this.messageView.setTextAlignment(2);
    this.setPositiveButton(new DialogButtonListener(this, 2));
    this.setNegativeButton(new DialogButtonListener(this, 3));
    // Type 0 makes the listener treat this object as a ConfirmationDialog and branch on its flags.
    this.setOnDismissListener(new DismissListener3(this, 0));
  }
}
