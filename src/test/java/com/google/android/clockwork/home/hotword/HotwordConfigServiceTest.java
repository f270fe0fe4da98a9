package com.google.android.clockwork.home.hotword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;

/**
 * The hotword config binder checks its caller's signature before it touches the hotword
 * setting: a caller signed like this app (as the trusted callers are on the device) turns it on,
 * a caller signed otherwise is refused and the setting stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class HotwordConfigServiceTest {
  @Test
  public void onlyCallerSignedLikeThisAppChangesHotwordSetting() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    Signature own = new Signature("0102");
    shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
        .signatures = new Signature[] {own};
    installCaller("com.example.assistant", 10100, own);
    installCaller("com.example.other", 10200, new Signature("0304"));
    IBinder binder =
        Robolectric.buildService(HotwordConfigService.class).create().get().onBind(new Intent());

    ShadowBinder.setCallingUid(10200);
    try {
      setHotwordEnabled(binder);
      fail("set hotword enabled was taken from an unsigned caller");
    } catch (SecurityException expected) {
      // refused by the signature check, before the setting is written
      assertTrue(expected.getMessage(), expected.getMessage().contains("Google-signed"));
    }
    assertEquals(
        0, Settings.Global.getInt(context.getContentResolver(), "hotword_detection_enabled", 0));

    ShadowBinder.setCallingUid(10100);
    setHotwordEnabled(binder);
    assertEquals(
        1, Settings.Global.getInt(context.getContentResolver(), "hotword_detection_enabled", 0));
  }

  private static void installCaller(String packageName, int uid, Signature signature) {
    PackageInfo caller = new PackageInfo();
    caller.packageName = packageName;
    caller.applicationInfo = new ApplicationInfo();
    caller.applicationInfo.packageName = packageName;
    caller.applicationInfo.uid = uid;
    caller.signatures = new Signature[] {signature};
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(caller);
  }

  private static void setHotwordEnabled(IBinder binder) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.wearable.libraries.hotword.IHotwordConfigService");
    data.writeInt(1);
    data.setDataPosition(0);
    try {
      binder.transact(1, data, reply, 0);
      // the caller's side reads the outcome from the reply, as a binder proxy does
      reply.setDataPosition(0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }
}
