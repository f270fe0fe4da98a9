package com.google.android.clockwork.home.ios.sendmessage;

import android.app.Activity;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.widget.ProgressBar;

import com.google.android.clockwork.api.common.iosmessaging.CarrierVerificationPayload;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.ios.notification.NotificationRecord;
import com.google.android.wearable.app.R;
import com.google.internal.android.wear.messaging.v1.MessagingServiceChannel;
import com.google.protobuf.GeneratedMessageLite;

import unnamed.LogUtil;

public class SendMessageActivity extends Activity {

  public RecyclerView recyclerView;
  public ProgressBar progressBar;
  public SendMessageController controller;
  private String content;
  private NotificationRecord notificationRecord;

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.send_message_activity);
    // A fresh launch reads the reply text from the intent's remote-input results. If no results or
    // no text entry are present, this throws. A restore reads both values from the state saved in
    // onSaveInstanceState.
    if (bundle == null) {
      content = RemoteInput.getResultsFromIntent(getIntent()).getCharSequence(
          "android.intent.extra.TEXT").toString();
      notificationRecord = (NotificationRecord) getIntent().getParcelableExtra(
          "notification_record");
      // String.valueOf turns a null title into "null", so building the log message cannot fail
      // here.
      String valueOf = String.valueOf(notificationRecord.getTitle());
      LogUtil.debug("SendMessageActivity", valueOf.length() == 0 ? new String("onCreate: ") : "onCreate: ".concat(valueOf));
    } else {
      content = bundle.getString("sms_content");
      notificationRecord = (NotificationRecord) bundle.getParcelable(
          "notification_record");
      String valueOf2 = String.valueOf(notificationRecord.getTitle());
      LogUtil.debug("SendMessageActivity", valueOf2.length() == 0 ? new String("onCreate: recover ") : "onCreate: recover ".concat(
          valueOf2));
    }
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    this.controller = new SendMessageController(new SendMessageController.Ui(this), new DefaultSenderInfoProvider(),
        new PhoneNumbersProvider(getContentResolver()), new GrpcShofarServiceSmsSender(MessagingServiceChannel.get()),
        (DisambigPhoneNumberManager) DefaultDisambiguatingPhoneNumberManager.INSTANCE.get(this), notificationRecord,
        SendMessageController.newNotificationPoster(this), content,
        new SendMessageMetricsLogger(CwEventLogger.getInstance(this)));
    SendMessageController controller = this.controller;
    controller.sendMessageMetricsLogger.logStart();
    // The saved device info is reused only when the country code, device id and recipient were all
    // saved. In that case the payload load is skipped. If any value is
    // missing, a normal start follows.
    if (bundle != null) {
      String string = bundle.getString("default_country_code");
      String string2 = bundle.getString("device_id");
      controller.recipientNumber = (PhoneNumber) bundle.getParcelable("recipient_phone_number");
      if (string != null && string2 != null && controller.recipientNumber != null) {
        // Rebuild the saved device info instead of fetching it again.
        GeneratedMessageLite.Builder builder = CarrierVerificationPayload.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        CarrierVerificationPayload deviceInfo = (CarrierVerificationPayload) builder.instance;
        if (string == null) {
          throw new NullPointerException();
        }
        // Each presence bit is set together with its field: 1 for defaultCountryCode and 2 for
        // deviceId.
        deviceInfo.bitField0_ |= 1;
        deviceInfo.countryCode_ = string;
        builder.copyOnWrite();
        CarrierVerificationPayload deviceInfo2 = (CarrierVerificationPayload) builder.instance;
        if (string2 == null) {
          throw new NullPointerException();
        }
        deviceInfo2.bitField0_ |= 2;
        deviceInfo2.deviceId_ = string2;
        controller.payload = (CarrierVerificationPayload) builder.build();
        return;
      }
    }
    // The carrier verification payload names the device and its country; PayloadSubscriber
    // receives it for this controller.
    controller.senderInfoProvider.loadSenderInfoAsync().subscribe(new PayloadSubscriber(controller));
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    controller.sendMessageMetricsLogger.logStop();
  }

  @Override
  protected final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putParcelable(
        "notification_record",
        notificationRecord);
    bundle.putString("sms_content", content);
    SendMessageController controller = this.controller;
    CarrierVerificationPayload deviceInfo = controller.payload;
    // Device info and recipient are saved only as a set, matching the all-three check in onCreate.
    if (deviceInfo != null && controller.recipientNumber != null) {
      bundle.putString("default_country_code", deviceInfo.countryCode_);
      bundle.putString("device_id", controller.payload.deviceId_);
      bundle.putParcelable("recipient_phone_number", controller.recipientNumber);
    }
  }

  @Override
  protected final void onActivityResult(int i, int i2, Intent intent) {
    // Only request code 1 is handled. Result code 1 counts as confirmation; any other result logs
    // a cancel and closes.
    if (i == 1) {
      if (i2 != 1) {
        SendMessageController controller = this.controller;
        controller.sendMessageMetricsLogger.logCancel();
        controller.ui.finishActivity();
        return;
      }
      SendMessageController controller2 = this.controller;
      LogUtil.debug("SendMessageController", "onConfirmed");
      controller2.ui.showSpinner();
      // Requires the payload and recipientNumber to be set, either from a fetch or a restore.
      // The number is normalized with the device's default country code, so "650 555 0100" with
      // "US" becomes "+16505550100".
      String formatNumberToE164 = PhoneNumberUtils.formatNumberToE164(
          controller2.recipientNumber.getPhoneNumber(), controller2.payload.countryCode_);
      controller2.shofarServiceSmsSender.sendMessageAsync(controller2.payload.deviceId_, formatNumberToE164, controller2.content).subscribe(
          new SendResponseSubscriber(controller2));
    }
  }
}
