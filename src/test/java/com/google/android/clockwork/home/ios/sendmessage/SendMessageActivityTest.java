package com.google.android.clockwork.home.ios.sendmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.RemoteInput;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.api.common.iosmessaging.CarrierVerificationPayload;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.QueryOnlyProvider;
import com.google.android.clockwork.home.ios.notification.NotificationRecord$Builder;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationActivity;
import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationTextField;
import com.google.protobuf.GeneratedMessageLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Reply from a watch paired with a non-Android phone: started as the notification's reply
 * action starts it, the reply screen lists the contact's phone numbers; the picked number is kept
 * for the contact and confirmed with the reply text on the confirmation screen; the confirmed send,
 * with no messaging server here, fails, and the screen shows the send error and closes.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.sendmessageactivity")
public final class SendMessageActivityTest {

  @Test
  public void pickedNumberIsConfirmedAndFailedSendShowsError() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    // The phone's companion has stored its carrier verification on the data layer.
    GeneratedMessageLite.Builder payload = CarrierVerificationPayload.DEFAULT_INSTANCE.createBuilder();
    payload.copyOnWrite();
    CarrierVerificationPayload fields = (CarrierVerificationPayload) payload.instance;
    fields.bitField0_ |= 3;
    fields.countryCode_ = "US";
    fields.deviceId_ = "device-7";
    Wearable.DataApi.putDataItem(
        WearableHost.getSharedClient(),
        PutDataRequest.create("/ios/sms/carrier_verification")
            .setData(((GeneratedMessageLite) payload.build()).toByteArray()));
    Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);

    // The reply action's intent (DefaultIosNotificationRenderer) with the typed reply filled in.
    NotificationRecord$Builder record = new NotificationRecord$Builder();
    record.fingerprint = "sms-1";
    record.id = 1;
    record.appId = "com.apple.MobileSMS";
    record.notificationText = "Lunch?";
    record.title = "Ann Lee";
    record.subtitle = "";
    record.displayName = "Messages";
    record.creationTimeInMillis = System.currentTimeMillis();
    record.eventFlags = 0;
    record.categoryId = 4;
    record.categoryCount = 1;
    Intent intent =
        new Intent()
            .setClassName(application, SendMessageActivity.class.getName())
            .putExtra("notification_record", record.setDeleted(false).setEventId((byte) 0).build());
    Bundle results = new Bundle();
    results.putCharSequence("android.intent.extra.TEXT", "On my way");
    RemoteInput.addResultsToIntent(
        new RemoteInput[] {new RemoteInput.Builder("android.intent.extra.TEXT").build()},
        intent,
        results);
    SendMessageActivity activity =
        Robolectric.buildActivity(SendMessageActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();

    // The contact's two numbers are offered.
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    assertEquals(View.VISIBLE, list.getVisibility());
    list.measure(
        View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 320, 480);
    assertEquals(2, list.getChildCount());
    assertEquals("650 555 0100", numberOf(list.getChildAt(0)));
    assertEquals("650 555 0199", numberOf(list.getChildAt(1)));

    list.getChildAt(1).performClick();
    ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(ActionConfirmationActivity.class.getName(), confirm.intent.getComponent().getClassName());
    ActionConfirmationTextField field =
        (ActionConfirmationTextField)
            confirm.intent.getParcelableArrayExtra("android.clockwork.confirm.TEXT_FIELDS")[0];
    assertEquals(
        activity.getString(R.string.recipient_info_with_contact, "Ann Lee", "650 555 0199"),
        field.value);
    assertEquals("On my way", field.smallValue);
    // The confirmation screen, started for its result, shows the recipient and the reply.
    ActivityController<ActionConfirmationActivity> confirmation =
        Robolectric.buildActivity(ActionConfirmationActivity.class, confirm.intent);
    shadowOf(confirmation.get()).setCallingPackage(application.getPackageName());
    View confirmationScreen = confirmation.setup().get().getWindow().getDecorView();
    assertTrue(LauncherTestSupport.showsText(confirmationScreen, field.value));
    assertTrue(LauncherTestSupport.showsText(confirmationScreen, "On my way"));
    // One contact matched, so the pick is kept for the next reply to this sender.
    assertEquals(
        "650 555 0199",
        ((DisambigPhoneNumberManager) DefaultDisambiguatingPhoneNumberManager.INSTANCE.get(application))
            .getPhoneNumber("Ann Lee")
            .getPhoneNumber());

    // The user confirms; the messaging service is unreachable here.
    shadowOf(activity).receiveResult(confirm.intent, 1, null);
    ShadowLooper.idleMainLooper();
    assertEquals(
        activity.getString(R.string.error_fail_to_send_message), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void confirmationStartedWithoutExtrasShowsItsDefaultTexts() {
    Application application = RuntimeEnvironment.getApplication();
    // Started for a result by an intent that carries no extras: the screen's own texts are shown.
    ActivityController<ActionConfirmationActivity> confirmation =
        Robolectric.buildActivity(
            ActionConfirmationActivity.class, new Intent(application, ActionConfirmationActivity.class));
    shadowOf(confirmation.get()).setCallingPackage(application.getPackageName());
    View confirmationScreen = confirmation.setup().get().getWindow().getDecorView();
    assertTrue(
        LauncherTestSupport.showsText(confirmationScreen, application.getString(R.string.title_text)));
  }

  private static String numberOf(View row) {
    return ((TextView) row.findViewById(R.id.phone_number)).getText().toString();
  }

  /** The phone book: one contact whose name starts with the queried prefix, with two numbers. */
  public static final class Contacts extends QueryOnlyProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      if (ContactsContract.Contacts.CONTENT_URI.equals(uri)) {
        MatrixCursor contacts =
            new MatrixCursor(new String[] {"_id", "display_name", "has_phone_number"});
        if ("Ann Lee".startsWith(args[0].replace("%", ""))) {
          contacts.addRow(new Object[] {7, "Ann Lee", 1});
        }
        return contacts;
      }
      MatrixCursor phones = new MatrixCursor(new String[] {"data1", "data2"});
      if ("contact_id = 7".equals(selection)) {
        phones.addRow(new Object[] {"650 555 0100", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
        phones.addRow(new Object[] {"650 555 0199", ContactsContract.CommonDataKinds.Phone.TYPE_WORK});
      }
      return phones;
    }
  }
}
