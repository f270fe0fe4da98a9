package unnamed;

import android.content.DialogInterface;

import com.google.android.clockwork.sysui.experiences.contacts.ContactsConfirmationActivity;

/**
 * Clears the ContactsConfirmationActivity dialog once it is dismissed (split from
 * DismissListener3, whose other kinds serve the launcher's own dialogs).
 */
public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    ((ContactsConfirmationActivity) handler).confirmationDialog = null;
  }

  private final int type;
  public final Object handler;

  public ActivityDismissListener(final ContactsConfirmationActivity handler, final int type) {
    super();
    this.type = type;
    this.handler = handler;
  }
}
