package com.google.android.clockwork.home.companioncall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import com.google.android.clockwork.host.WearableHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * On a watch paired with an iOS phone (Bluetooth mode 2) the service registers its
 * "companion" phone account with Telecom, for calls placed through the phone, and takes it away
 * again when it is destroyed; a reply text typed on the watch looks up the phone's node through
 * the data layer.
 */
@RunWith(RobolectricTestRunner.class)
// The data layer host is a process singleton: a sandbox of its own starts it afresh, as a process does.
@Config(
    sdk = 35,
    application = Application.class,
    instrumentedPackages = "com.google.android.clockwork.home.starttest.companionclientconnectionservice")
public final class CompanionClientConnectionServiceTest {
  @Test
  public void iosPairedWatchRegistersCompanionAccountUntilDestroyed() {
    Application context = RuntimeEnvironment.getApplication();
    WearableHost.initialize(context);
    Settings.Global.putInt(context.getContentResolver(), "paired_device_os_type", 2);
    TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    PhoneAccountHandle handle =
        new PhoneAccountHandle(
            new ComponentName(context, CompanionClientConnectionService.class), "companion");

    ServiceController<CompanionClientConnectionService> controller =
        Robolectric.buildService(CompanionClientConnectionService.class).create();

    PhoneAccount account = telecom.getPhoneAccount(handle);
    assertNotNull(account);
    assertEquals("tel", account.getSupportedUriSchemes().get(0));

    controller.destroy();
    assertNull(telecom.getPhoneAccount(handle));
  }

  @Test
  public void replyTextLooksUpPhoneNodeAndSendsNothingWithoutOne() {
    Application context = RuntimeEnvironment.getApplication();
    WearableHost.initialize(context);
    Settings.Global.putInt(context.getContentResolver(), "paired_device_os_type", 2);
    CompanionClientConnectionService service =
        Robolectric.buildService(CompanionClientConnectionService.class).create().get();

    service.onStartCommand(
        new Intent(CompanionClientConnectionService.ACTION_SEND_TEXT)
            .putExtra("phone_number", "555")
            .putExtra("text_message", "On my way"),
        0,
        1);
    shadowOf(Looper.getMainLooper()).idle();

    // No phone is connected here: the lookup answers with no node.
    assertTrue(ShadowLog.getLogsForTag("CompClientService").stream()
        .anyMatch(item -> item.msg.equals("Unable to send text: no companion node found.")));
  }
}
