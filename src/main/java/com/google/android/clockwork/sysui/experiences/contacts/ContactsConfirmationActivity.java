/*
 * Activity that asks the user to confirm a contact, by name and phone number from intent extras,
 * in a non-cancelable dialog over a plain black view. If either extra is missing it finishes at
 * once with RESULT_CANCELED. The dialog's buttons and dismiss listener are wired to this activity,
 * and any later activity result simply finishes it. onDestroy dismisses the dialog if one was
 * created.
 */
package com.google.android.clockwork.sysui.experiences.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Preconditions;

import unnamed.ActivityDismissListener;
import unnamed.BaseComponentActivity;
import unnamed.ContactsDialogClickListener;
import unnamed.ContactsHeaderView;
import unnamed.DialogButtonListener;
import unnamed.LogUtil;
import unnamed.TimerEvent;

/**
 * Activity that will create a confirmation dialog.
 */
public class ContactsConfirmationActivity extends BaseComponentActivity {
  /**
   * Null until onCreate gets past the extras check, so onDestroy tests it before dismissing.
   */
  public ContactsHeaderView confirmationDialog;

  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result finishes the activity; a code other than 1 is only logged first.
    if (requestCode != 1) {
      LogUtil.warn("ConformationAct",
        TimerEvent.appendInt(requestCode, "Unexpected activity request code. Code was: "));
    }
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // Both extras must be present, or the activity cancels before any view is set.
    if (!(intent.hasExtra("contactsConfirmationName") && intent.hasExtra("contactsConfirmationPhoneNumber"))) {
      LogUtil.error("ConformationAct", "Invalid intent");
      setResult(Activity.RESULT_CANCELED);
      finish();
      return;
    }

    View view = new View(this);
    view.setBackgroundColor(Color.BLACK);
    setContentView(view);

    String string = intent.getStringExtra("contactsConfirmationName");
    // hasExtra does not ensure a String value, so a null here throws NullPointerException.
    Preconditions.checkNotNull(string);

    String string2 = intent.getStringExtra("contactsConfirmationPhoneNumber");
    Preconditions.checkNotNull(string2);
    this.confirmationDialog = new ContactsHeaderView(this);

    this.confirmationDialog.setTitle(getString(R.string.contacts_confirmation_title));
    this.confirmationDialog.setMessage(
        getString(R.string.contacts_confirmation_message, string, string2));
    this.confirmationDialog.setNegativeListener(
        new DialogButtonListener(this, 4));
    // Only the phone number reaches the positive button's listener; the name is used just for
    // display.
    this.confirmationDialog.setPositiveListener(
        new ContactsDialogClickListener(this, string2, 0));
    this.confirmationDialog.setOnDismissListener(
        new ActivityDismissListener(this, 2));
    // Non-cancelable, so Back or an outside touch cannot close the dialog; only its buttons or a
    // dismiss can.
    this.confirmationDialog.setCancelable(false);
    this.confirmationDialog.show();
  }

  @Override
  public final void onDestroy() {
    Dialog dialog = this.confirmationDialog;
    if (dialog != null) {
      // Dismissing here keeps the dialog's window from outliving the activity.
      dialog.dismiss();
    }
    super.onDestroy();
  }
}
