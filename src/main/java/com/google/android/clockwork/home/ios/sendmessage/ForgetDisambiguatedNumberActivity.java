package com.google.android.clockwork.home.ios.sendmessage;

import android.os.Bundle;

import com.google.android.clockwork.home.ios.notification.IosNotificationRecord;

import com.google.android.wearable.app.R;
import unnamed.AvatarLoader;
import unnamed.ClockworkClient;
import unnamed.ClockworkClients;
import unnamed.ConfigRegistry;
import android.support.wearable.activity.ConfirmationActivity;
import unnamed.ContactResolvers;
import unnamed.ContextHelper;
import unnamed.DisambiguatedNumberStores;
import unnamed.ForgetNumberPresenter;
import unnamed.IconLoader;
import unnamed.IosNotificationHandler;
import unnamed.NotificationPoster;
import unnamed.ReplyActionFactory;
import unnamed.ReplyNotificationBuilder;
import unnamed.ReplyNotificationUpdater;
import unnamed.SendMessageLogger;
import unnamed.ServicesClient;

public class ForgetDisambiguatedNumberActivity extends ConfirmationActivity {

  private ForgetNumberPresenter presenter;
  private IosNotificationRecord notificationRecord;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The record must arrive as the "notification_record" extra; onForgetConfirmed and getMessage
    // use it without a null check.
    notificationRecord =
        (IosNotificationRecord) getIntent().getParcelableExtra(
            "notification_record");
    ClockworkClient clockworkClient = ClockworkClients.INSTANCE.get(this).getClockworkClient();
    ServicesClient servicesClient = ServicesClient.get(this);
    ContextHelper contextHelper = ContextHelper.get(this);
    presenter = new ForgetNumberPresenter(
        DisambiguatedNumberStores.INSTANCE.get(this),
        new IosNotificationHandler(
            clockworkClient,
            new ReplyNotificationUpdater(
                NotificationPoster.get(this),
                new ReplyNotificationBuilder(IconLoader.get(this), ContactResolvers.INSTANCE.get(this),
                    DisambiguatedNumberStores.INSTANCE.get(this), getResources(),
                    new AvatarLoader(this)), 
                new ReplyActionFactory(this, ConfigRegistry.INSTANCE.get(this).getConfig(), ContextHelper.get(this)),
                this, servicesClient), 
            servicesClient), 
        new SendMessageLogger(contextHelper));
  }

  /**
   * Removal comes before handling, so the handler runs against a store that no longer holds this
   * sender. The activity finishes only after both steps.
   */
  @Override
  public final void onForgetConfirmed() {
    ForgetNumberPresenter forgetPresenter = presenter;
    IosNotificationRecord record = notificationRecord;
    forgetPresenter.logger.logForgetNumber();
    forgetPresenter.numberStore.remove(record.getSender());
    forgetPresenter.notificationHandler.handle(record);
    finish();
  }

  @Override
  public final String getMessage() {
    // The sender is passed as the format argument of the confirmation text.
    return getString(R.string.forget_disambiguated_number_activity_message, notificationRecord.getSender());
  }
}
