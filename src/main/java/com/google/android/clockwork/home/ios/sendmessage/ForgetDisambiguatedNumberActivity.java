/*
 * Asks the user to confirm forgetting the phone number kept for a notification's contact, then
 * forgets it. onCreate reads the notification record, builds the presenter and, on a fresh start
 * only, opens the confirmation screen with a message naming the record's title. onActivityResult
 * sends a confirmed result to onForgetConfirmed, which logs, forgets the number, reposts the
 * notification and finishes.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.ios.notification.NotificationRecord;

import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationActivity;
import unnamed.ForgetNumberPresenter;

public class ForgetDisambiguatedNumberActivity extends Activity {

  private ForgetNumberPresenter presenter;
  private NotificationRecord notificationRecord;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Read from the intent on every create, including recreation, so getMessage and
    // onForgetConfirmed always have the record.
    notificationRecord =
        (NotificationRecord) getIntent().getParcelableExtra(
            "notification_record");
    presenter = new ForgetNumberPresenter(
        (DisambigPhoneNumberManager) DefaultDisambiguatingPhoneNumberManager.INSTANCE.get(this),
        SendMessageController.newNotificationPoster(this),
        new SendMessageMetricsLogger(CwEventLogger.getInstance(this)));
    // The message is confirmed on the confirmation screen; its result comes back with request
    // code 1, as the reply's confirmation does.
    if (savedInstanceState == null) {
      startActivityForResult(new Intent(this, ActionConfirmationActivity.class)
          .putExtra("android.clockwork.confirm.TITLE", getMessage()), 1);
    }
  }

  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Result code 1 counts as confirmation; anything else closes without forgetting.
    if (requestCode == 1) {
      if (resultCode == 1) {
        onForgetConfirmed();
      } else {
        finish();
      }
    }
  }

  public final void onForgetConfirmed() {
    ForgetNumberPresenter forgetPresenter = presenter;
    NotificationRecord record = notificationRecord;
    forgetPresenter.logger.logForgetNumber();
    // The record's title is the key to forget, the same title shown in the confirmation message.
    forgetPresenter.numberStore.forgetPhoneNumber(record.getTitle());
    // The notification is posted again once the number is forgotten, before the activity closes.
    forgetPresenter.notificationHandler.postNotification(record);
    finish();
  }

  public final String getMessage() {
    return getString(R.string.forget_disambiguated_number_activity_message, notificationRecord.getTitle());
  }
}
