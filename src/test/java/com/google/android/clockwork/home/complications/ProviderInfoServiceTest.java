package com.google.android.clockwork.home.complications;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.support.wearable.complications.ComplicationProviderInfo;

import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Provider info: in the started launcher, a watch face of the launcher's package binds the
 * provider info service and asks which providers fill its complications; the binder, the
 * launcher's, answers one entry per complication from the launcher's complication controller.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.providerinfoservice")
public final class ProviderInfoServiceTest {
  @Test
  public void watchFaceGetsOneProviderInfoPerComplication() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent bind = new Intent()
        .setClassName(application, ProviderInfoService.class.getName())
        .setPackage(application.getPackageName());
    IBinder binder =
        Robolectric.buildService(ProviderInfoService.class, bind).create().get().onBind(bind);

    // getProviderInfos(watch face, ids) as the support library's client sends it.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("android.support.wearable.complications.IProviderInfoService");
    data.writeInt(1);
    new ComponentName(application, "com.google.android.wearable.app.DefaultWatchFace")
        .writeToParcel(data, 0);
    data.writeIntArray(new int[] {1, 2});
    binder.transact(1, data, reply, 0);
    reply.readException();
    ComplicationProviderInfo[] infos = reply.createTypedArray(ComplicationProviderInfo.CREATOR);
    assertEquals(2, infos.length);
  }
}
