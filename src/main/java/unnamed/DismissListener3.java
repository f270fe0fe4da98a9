/*
 * Dismiss listener that branches on a type code fixed at construction. Type 0 turns a
 * ConfirmationDialog's flags into calls on the controller reached through the dialog's callbacks,
 * and type 1 clears a TimeOnlyModeModule's dialog reference. Any other type does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * The meaning of type: 0 reports how a ConfirmationDialog closed, 1 clears the TimeOnlyModeModule
 * dialog. (The ContactsConfirmationActivity kind is ActivityDismissListener.)
 */
public final class DismissListener3 implements DialogInterface.OnDismissListener {
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (type) {
      case 0: {
        final ConfirmationDialog confirmationDialog = (ConfirmationDialog) handler;
        // sent finishes the SMS send as successful, then ends the flow with a true result.
        if (confirmationDialog.sent) {
          ChooserCallback callback = confirmationDialog.sendCallback;
          // A missing callback skips its branch without logging.
          if (callback != null) {
            MultiTargetHolder controller =
                ((ChooserCallbackAdapter) callback).controller;
            ((ContactsActivity2) controller.a).controller.finishSmsSend(true);
            controller.finishWithResult(true);
          }
        }
        // dismissed reports the send as failed without ending the flow here.
        if (confirmationDialog.dismissed) {
          ChooserCallback callback = confirmationDialog.discardCallback;
          if (callback != null) {
            MultiTargetHolder controller =
                ((ChooserCallbackAdapter) callback).controller;
            LogUtil.warn("Contacts", "Send was dismissed.");
            ((ContactsActivity2) controller.a).controller.finishSmsSend(false);
          }
        }
        // With neither flag set the dialog closed some other way, such as a swipe, and the
        // controller asks for the message text again.
        if (!confirmationDialog.sent && !confirmationDialog.dismissed) {
          ChooserCallback callback = confirmationDialog.swipeCallback;
          if (callback != null) {
            MultiTargetHolder controller =
                ((ChooserCallbackAdapter) callback).controller;
            LogUtil.warn("Contacts", "Send was swipe-dismissed");
            controller.askForMessageText();
          }
        }
        return;
      }
      case 1:
        ((TimeOnlyModeModule) handler).dialog = null;
        return;
    }
  }

  private final int type;
  /**
   * Typed Object because it holds either kind; the casts in onDismiss rely on type matching the
   * object actually passed.
   */
  public final Object handler;
  
  public DismissListener3(final TimeOnlyModeModule handler, final int type) {
    super();
    this.type = type;
    this.handler = handler;
  }
  public DismissListener3(final ConfirmationDialog handler, final int type){
    super();
    this.type = type;
    this.handler = handler; 
  }
}
