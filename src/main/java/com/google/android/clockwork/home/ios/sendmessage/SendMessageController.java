/*
 * Holds the state of one reply session and the ways to act on it. The state is the notification
 * record, its cleaned title, the reply text, the carrier payload and the chosen recipient number.
 * The subscriber classes read and write its public fields directly and call back into it, and Ui
 * wraps the activity's list, progress bar and toasts. onPhoneNumberDecided ends number selection
 * by launching a confirmation screen. refreshNotification reposts the current record through a
 * poster that newNotificationPoster can build.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import static com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.clockwork.api.common.iosmessaging.CarrierVerificationPayload;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.home.ios.notification.DefaultIosNotificationRenderer;
import com.google.android.clockwork.home.ios.notification.IosNotificationAppIconProvider;
import com.google.android.clockwork.home.ios.notification.IosNotificationCustomizer;
import com.google.android.clockwork.home.ios.notification.IosNotificationPoster;
import com.google.android.clockwork.home.ios.notification.NotificationRecord;
import com.google.android.clockwork.home.ios.notification.RequestCodeGenerator;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationActivity;
import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationTextField;

final class SendMessageController {
  public final Ui ui;
  public final SenderInfoProvider senderInfoProvider;
  public final PhoneNumbersProvider phoneNumbersProvider;
  public final ShofarServiceSmsSender shofarServiceSmsSender;
  public final DisambigPhoneNumberManager disambigPhoneNumberManager;
  public final String content;
  public final SendMessageMetricsLogger sendMessageMetricsLogger;

  /**
   * Not final, because a successful send replaces it with a copy carrying the reply, which is then
   * reposted.
   */
  public NotificationRecord notificationRecord;
  private final IosNotificationPoster iosNotificationPoster;
  /**
   * Serves both as the search string for the recipient's number and as the name shown on the
   * confirmation screen.
   */
  public final String title;

  /**
   * Set from the phone book result by PhoneNumbersSubscriber.
   */
  public boolean singleContact;
  /**
   * Assigned in onPhoneNumberDecided, before the confirmation screen is built from it.
   */
  public PhoneNumber recipientNumber;
  /**
   * Stays null until PayloadSubscriber runs, and stays null if no payload came.
   */
  public CarrierVerificationPayload payload;

  SendMessageController(
      Ui ui,
      SenderInfoProvider senderInfoProvider,
      PhoneNumbersProvider phoneNumbersProvider,
      ShofarServiceSmsSender shofarServiceSmsSender,
      DisambigPhoneNumberManager disambigPhoneNumberManager,
      NotificationRecord notificationRecord,
      IosNotificationPoster iosNotificationPoster,
      String content,
      SendMessageMetricsLogger sendMessageMetricsLogger) {
    // Any null argument throws NullPointerException here. getTitle must also return non-null, or
    // startsWith below throws.
    this.ui = checkNotNull(ui);
    this.senderInfoProvider = checkNotNull(senderInfoProvider);
    this.phoneNumbersProvider = checkNotNull(phoneNumbersProvider);
    this.shofarServiceSmsSender = checkNotNull(shofarServiceSmsSender);
    this.disambigPhoneNumberManager = checkNotNull(disambigPhoneNumberManager);
    this.notificationRecord = checkNotNull(notificationRecord);
    this.iosNotificationPoster = checkNotNull(iosNotificationPoster);
    String title = notificationRecord.getTitle();
    // Only a leading prefix is removed, because startsWith guards the call: "Maybe: Alex" becomes
    // "Alex", while "Alex" is kept unchanged.
    this.title = title.startsWith("Maybe: ") ? title.replaceFirst("Maybe: ", "") : title;
    this.content = checkNotNull(content);
    this.sendMessageMetricsLogger = checkNotNull(sendMessageMetricsLogger);
  }

  /** UI proxy. */
  static final class Ui {
    /**
     * These codes are the only values showError turns into a toast.
     */
    static final int ERROR_NO_MATCH_PHONE_NUMBER = 1;
    static final int ERROR_FAIL_TO_SEND_MESSAGE = 2;
    static final int ERROR_GROUP_SMS_NOT_SUPPORT = 3;

    public final SendMessageActivity sendMessageActivity;

    Ui(SendMessageActivity sendMessageActivity) {
      this.sendMessageActivity = sendMessageActivity;
    }

    /**
     * Hides the list and shows the progress bar; the reverse switch is done where the list is
     * populated.
     */
    public final void showSpinner() {
      logDebug("SendMessageActivity", "MyUi.showSpinner: ");
      sendMessageActivity.recyclerView.setVisibility(View.GONE);
      sendMessageActivity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Each known code shows a short toast with its own string; any other value is logged at error
     * level and shows nothing.
     */
    public final void showError(int errorCode) {
      logDebug("SendMessageActivity", "MyUi.showError");
      switch (errorCode) {
        case ERROR_NO_MATCH_PHONE_NUMBER:
          Toast.makeText(
                  sendMessageActivity,
                  sendMessageActivity.getString(R.string.error_no_match_phone_number),
                  Toast.LENGTH_SHORT)
              .show();
          break;
        case ERROR_FAIL_TO_SEND_MESSAGE:
          Toast.makeText(
                  sendMessageActivity,
                  sendMessageActivity.getString(R.string.error_fail_to_send_message),
                  Toast.LENGTH_SHORT)
              .show();
          break;
        case ERROR_GROUP_SMS_NOT_SUPPORT:
          Toast.makeText(
                  sendMessageActivity,
                  sendMessageActivity.getString(R.string.error_group_sms_not_support),
                  Toast.LENGTH_SHORT)
              .show();
          break;
        default:
          Log.e("SendMessageActivity", "Unknown error code: " + errorCode);
      }
    }

    public final void finishActivity() {
      logDebug("SendMessageActivity", "MyUi.finishActivity");
      sendMessageActivity.finish();
    }
  }

  /**
   * A poster that renders records as the launcher's iOS notification listener does, posting to the
   * stream manager of this process.
   */
  static IosNotificationPoster newNotificationPoster(Context context) {
    // Builds the icon provider, the customizer and the renderer from per-context singletons, then
    // wraps them in a poster aimed at this process's stream manager.
    CwEventLogger cwEventLogger = CwEventLogger.getInstance(context);
    IosNotificationAppIconProvider appIconProvider = new IosNotificationAppIconProvider(
        context, ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(), cwEventLogger);
    // Used when an app icon cannot be supplied; the bitmap is drawn from the generic notification
    // drawable.
    appIconProvider.fallbackIconBitmap = CalendarFilter.createBitmapFromDrawable(
        context.getDrawable(R.drawable.ic_generic_notification));
    MyPackageName packageName = MyPackageName.fromContext(context);
    IosNotificationCustomizer customizer = new IosNotificationCustomizer(
        SimpleDragClient.fromContext$$STATIC$$_2(context),
        (RequestCodeGenerator) RequestCodeGenerator.REQUEST_CODE_GENERATOR.get(context),
        (DisambigPhoneNumberManager) DefaultDisambiguatingPhoneNumberManager.INSTANCE.get(context),
        context.getResources(),
        new ReplyToImessageFeature(context));
    return new IosNotificationPoster(
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context)).getStreamManager(),
        new DefaultIosNotificationRenderer(SimpleDragClient.fromContext$$STATIC$$(context), customizer,
            appIconProvider, context, packageName),
        packageName);
  }

  final void refreshNotification() {
    // Posts whatever record the field holds now, so callers assign the updated record before
    // calling this.
    iosNotificationPoster.postNotification(notificationRecord);
  }

  /** Recipient number decisions are finalized, renders confirmation screen. */
  final void onPhoneNumberDecided(PhoneNumber phoneNumber) {
    // Saved first, because the number shown on the next screen is read back from this field.
    recipientNumber = phoneNumber;
    ui.showSpinner();
    SendMessageActivity activity = ui.sendMessageActivity;
    // With title "555-0100" and number "555-0100", the no-contact string shows only the number;
    // with title "Alex" it shows both name and number.
    String number = recipientNumber.getPhoneNumber();
    activity.recyclerView.setVisibility(View.GONE);
    activity.progressBar.setVisibility(View.VISIBLE);
    // A title equal to the number means the recipient is not a known contact.
    String recipientInfo =
        title.equals(number)
            ? activity.getString(R.string.recipient_info_no_contact, number)
            : activity.getString(R.string.recipient_info_with_contact, title, number);
    Intent intent = new Intent(activity, ActionConfirmationActivity.class);
    // The confirmation screen gets one text field: recipient info as the value and the reply text
    // as the small value under it.
    intent.putExtra(
        "android.clockwork.confirm.TITLE", activity.getString(R.string.confirmation_screen_title));
    ActionConfirmationTextField field = new ActionConfirmationTextField();
    field.value = recipientInfo;
    field.smallValue = content;
    intent.putExtra(
        "android.clockwork.confirm.TEXT_FIELDS", new ActionConfirmationTextField[] {field});
    // Request code 1 marks this confirmation when its result returns to the activity's
    // onActivityResult.
    activity.startActivityForResult(intent, 1);
  }
}
