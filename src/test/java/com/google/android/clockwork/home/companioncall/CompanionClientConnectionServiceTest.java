package com.google.android.clockwork.home.companioncall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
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

/**
 * J40: on a watch paired with an iOS phone (Bluetooth mode 2) the service registers its
 * "companion" phone account with Telecom, for calls placed through the phone, and takes it away
 * again when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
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
}
