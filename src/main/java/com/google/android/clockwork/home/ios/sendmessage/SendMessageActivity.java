package com.google.android.clockwork.home.ios.sendmessage;

import android.app.Activity;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.widget.ProgressBar;

import com.google.android.clockwork.home.ios.notification.IosNotificationRecord;

import unnamed.AvatarLoader;
import unnamed.ClockworkClient;
import unnamed.ClockworkClients;
import unnamed.ConfigRegistry;
import unnamed.ContactResolvers;
import unnamed.ContextHelper;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoCallback;
import unnamed.DeviceInfoFetcher;
import unnamed.DisambiguatedNumberStore;
import unnamed.DisambiguatedNumberStores;
import unnamed.IconLoader;
import unnamed.IosNotificationHandler;
import unnamed.LogUtil;
import unnamed.NotificationPoster;
import unnamed.PhoneNumberFormatter;
import unnamed.PhoneNumberResolver;
import unnamed.ProtoMessage;
import unnamed.ProtoMessageBuilder;
import unnamed.ReplyActionFactory;
import unnamed.ReplyNotificationBuilder;
import unnamed.ReplyNotificationUpdater;
import unnamed.SendMessageController;
import unnamed.SendMessageLogger;
import unnamed.SendMessageView;
import unnamed.SendResultCallback;
import unnamed.ServicesClient;

public class SendMessageActivity extends Activity {

  public RecyclerView recyclerView;
  public ProgressBar progressBar;
  public SendMessageController controller;
  private String content;
  private IosNotificationRecord notificationRecord;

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
      notificationRecord = (IosNotificationRecord) getIntent().getParcelableExtra(
          "notification_record");
      // String.valueOf turns a null sender into "null", so building the log message cannot fail
      // here.
      String valueOf = String.valueOf(notificationRecord.getSender());
      LogUtil.debug("SendMessageActivity", valueOf.length() == 0 ? new String("onCreate: ") : "onCreate: ".concat(valueOf));
    } else {
      content = bundle.getString("sms_content");
      notificationRecord = (IosNotificationRecord) bundle.getParcelable(
          "notification_record");
      String valueOf2 = String.valueOf(notificationRecord.getSender());
      LogUtil.debug("SendMessageActivity", valueOf2.length() == 0 ? new String("onCreate: recover ") : "onCreate: recover ".concat(
          valueOf2));
    }
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    PhoneNumberFormatter formatter = new PhoneNumberFormatter();
    PhoneNumberResolver numberResolver = new PhoneNumberResolver(getContentResolver());
    DeviceInfoFetcher deviceInfoFetcher = new DeviceInfoFetcher(this);
    ClockworkClient clockworkClient = ClockworkClients.INSTANCE.get(this).getClockworkClient();
    ReplyActionFactory replyActionFactory =
        new ReplyActionFactory(this, ConfigRegistry.INSTANCE.get(this).getConfig(), ContextHelper.get(this));
    DisambiguatedNumberStore numberStore = DisambiguatedNumberStores.INSTANCE.get(this);
    ServicesClient servicesClient = ServicesClient.get(this);

    IosNotificationHandler notificationHandler = new IosNotificationHandler(
        clockworkClient,
        new ReplyNotificationUpdater(NotificationPoster.get(this), new ReplyNotificationBuilder(IconLoader.get(this),
            ContactResolvers.INSTANCE.get(this), numberStore, getResources(), new AvatarLoader(this)), 
            replyActionFactory, this, servicesClient), 
        servicesClient);
    ContextHelper contextHelper = ContextHelper.get(this);
    this.controller = new SendMessageController(new SendMessageView(this), formatter, numberResolver, deviceInfoFetcher,
        numberStore, notificationRecord, notificationHandler, content, new SendMessageLogger(contextHelper));
    SendMessageController controller = this.controller;
    controller.eventLogger.logStart();
    // The saved device info is reused only when the country code, device id and recipient were all
    // saved. In that case the pending-queue check and the fetch are skipped. If any value is
    // missing, a normal start follows.
    if (bundle != null) {
      String string = bundle.getString("default_country_code");
      String string2 = bundle.getString("device_id");
      controller.recipientPhoneNumber = (PhoneNumber) bundle.getParcelable("recipient_phone_number");
      if (string != null && string2 != null && controller.recipientPhoneNumber != null) {
        // Rebuild the saved device info instead of fetching it again.
        ProtoMessageBuilder builder = new ProtoMessageBuilder<>((char[]) null);
        builder.copyOnWrite();
        DeviceInfo deviceInfo = (DeviceInfo) builder.instance;
        if (string == null) {
          throw new NullPointerException();
        }
        // Each presence bit is set together with its field: 1 for defaultCountryCode and 2 for
        // deviceId.
        deviceInfo.bitField0 |= 1;
        deviceInfo.defaultCountryCode = string;
        builder.copyOnWrite();
        DeviceInfo deviceInfo2 = (DeviceInfo) builder.instance;
        if (string2 == null) {
          throw new NullPointerException();
        }
        deviceInfo2.bitField0 |= 2;
        deviceInfo2.deviceId = string2;
        controller.deviceInfo = (DeviceInfo) (ProtoMessage) builder.build();
        return;
      }
    }
    // If sends are still pending, this shows state 3 and closes without fetching device info or
    // starting another send.
    if (!controller.sendQueue.getPending().isEmpty()) {
      controller.view.showState(3);
      controller.view.close();
      return;
    }
    // DeviceInfoCallback receives the fetch result for this controller.
    controller.deviceInfoFetcher.fetch().addCallback(new DeviceInfoCallback(controller));
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    controller.eventLogger.logStop();
  }

  @Override
  protected final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putParcelable(
        "notification_record",
        notificationRecord);
    bundle.putString("sms_content", content);
    SendMessageController controller = this.controller;
    DeviceInfo deviceInfo = controller.deviceInfo;
    // Device info and recipient are saved only as a set, matching the all-three check in onCreate.
    if (deviceInfo != null && controller.recipientPhoneNumber != null) {
      bundle.putString("default_country_code", deviceInfo.defaultCountryCode);
      bundle.putString("device_id", controller.deviceInfo.deviceId);
      bundle.putParcelable("recipient_phone_number", controller.recipientPhoneNumber);
    }
  }

  @Override
  protected final void onActivityResult(int i, int i2, Intent intent) {
    // Only request code 1 is handled. Result code 1 counts as confirmation; any other result logs
    // a cancel, cancels the controller and closes.
    if (i == 1) {
      if (i2 != 1) {
        SendMessageController controller = this.controller;
        controller.eventLogger.logCancel();
        controller.cancel();
        controller.view.close();
        return;
      }
      SendMessageController controller2 = this.controller;
      LogUtil.debug("SendMessageController", "onConfirmed");
      controller2.view.showProgress();
      // Requires deviceInfo and recipientPhoneNumber to be set, either from a fetch or a restore.
      // The number is normalized with the device's default country code, so "650 555 0100" with
      // "US" becomes "+16505550100".
      String formatNumberToE164 = PhoneNumberUtils.formatNumberToE164(
          controller2.recipientPhoneNumber.getPhoneNumber(), controller2.deviceInfo.defaultCountryCode);
      controller2.messageSender.send(controller2.deviceInfo.deviceId, formatNumberToE164, controller2.messageContent).addCallback(
          new SendResultCallback(controller2));
    }
  }
}
