package com.google.android.clockwork.home.hotword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J51: the hotword config binder checks its caller's signature before it touches the hotword
 * setting; a caller that is not Google-signed (any caller here: the machines have no Google
 * certificates) is refused and the setting stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class HotwordConfigServiceTest {
  @Test
  public void unsignedCallerCannotChangeHotwordSetting() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    IBinder binder =
        Robolectric.buildService(HotwordConfigService.class).create().get().onBind(new Intent());

    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.wearable.libraries.hotword.IHotwordConfigService");
    data.writeInt(1);
    data.setDataPosition(0);
    try {
      binder.transact(1, data, reply, 0);
      // the caller's side reads the refusal from the reply, as a binder proxy does
      reply.setDataPosition(0);
      reply.readException();
      fail("set hotword enabled was taken from an unsigned caller");
    } catch (SecurityException expected) {
      // refused by the signature check, before the setting is written
      assertTrue(expected.getMessage(), expected.getMessage().contains("Google-signed"));
    } finally {
      data.recycle();
      reply.recycle();
    }
    assertEquals(
        0, Settings.Global.getInt(context.getContentResolver(), "hotword_detection_enabled", 0));
  }
}
