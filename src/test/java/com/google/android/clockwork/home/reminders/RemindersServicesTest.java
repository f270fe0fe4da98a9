package com.google.android.clockwork.home.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * With the assistant's reminders service unavailable, a bind of the reminders request
 * service routes requests to the companion backend; the reminders switch refuses a caller that
 * is not Google-signed and leaves the reminders app enabled. One test: the launcher's process
 * state is set up once per sandbox.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.remindersservices")
public final class RemindersServicesTest {
  @Test
  public void requestsGoToCompanionAndSwitchRefusesCallerNotGoogleSigned() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Shadows.shadowOf(application)
        .declareActionUnbindable("com.google.android.googlequicksearchbox.REMINDERS_SERVICE");
    ReminderRequestService requestService = Robolectric.setupService(ReminderRequestService.class);

    assertNotNull(requestService.onBind(new Intent(application, ReminderRequestService.class)));
    assertTrue(requestService.bindingController.isSetUp);
    assertFalse(requestService.bindingController.isAgsa);

    ApplicationInfo reminders = new ApplicationInfo();
    reminders.packageName = "com.google.android.wearable.reminders";
    reminders.enabled = true;
    PackageInfo remindersPackage = new PackageInfo();
    remindersPackage.packageName = reminders.packageName;
    remindersPackage.applicationInfo = reminders;
    Shadows.shadowOf(application.getPackageManager()).installPackage(remindersPackage);

    DisableRemindersMicroappService service =
        Robolectric.setupService(DisableRemindersMicroappService.class);
    IBinder binder = service.onBind(new Intent(application, DisableRemindersMicroappService.class));
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(
        "com.google.android.wearable.libraries.reminders.IDisableRemindersMicroappService");
    binder.transact(1, data, reply, 0);
    reply.setDataPosition(0);
    reply.readException();

    assertEquals(0, reply.readInt());
    PackageManager packageManager = application.getPackageManager();
    assertTrue(packageManager.getApplicationInfo(reminders.packageName, 0).enabled);
  }
}
