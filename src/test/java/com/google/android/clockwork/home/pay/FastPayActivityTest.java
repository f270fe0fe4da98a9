package com.google.android.clockwork.home.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.clockwork.home.LauncherTestSupport;

/**
 * J28 (fast pay): the pay button's FAST_PAY request finds no screen while the declared-disabled
 * activity is off; on a pay-capable watch the launcher's start enables it (and the pay
 * complication), the request opens it, and it hands over to the
 * payment app and closes.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j28")
public final class FastPayActivityTest {
  @Test
  public void enabledFastPayHandsOverToPaymentAppAndCloses() throws InterruptedException {
    Application application = RuntimeEnvironment.getApplication();
    Intent fastPay = new Intent("com.google.android.clockwork.home.pay.FAST_PAY")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PackageManager packageManager = application.getPackageManager();
    assertNull(packageManager.resolveActivity(fastPay, PackageManager.MATCH_DEFAULT_ONLY));

    // A pay-capable watch: NFC and the payment app.
    shadowOf(packageManager).setSystemFeature("android.hardware.nfc", true);
    PackageInfo payApp = new PackageInfo();
    payApp.packageName = "com.google.android.apps.walletnfcrel";
    shadowOf(packageManager).installPackage(payApp);
    LauncherTestSupport.startLongLivedProcess(application);
    ComponentName complication = new ComponentName(application,
        "com.google.android.clockwork.home.pay.complications.FastPayComplicationService");
    for (int i = 0; i < 100 && packageManager.getComponentEnabledSetting(complication) == 0; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        packageManager.getComponentEnabledSetting(complication));
    ResolveInfo resolved =
        packageManager.resolveActivity(fastPay, PackageManager.MATCH_DEFAULT_ONLY);
    assertEquals(FastPayActivity.class.getName(), resolved.activityInfo.name);

    FastPayActivity activity =
        Robolectric.buildActivity(FastPayActivity.class,
                new Intent(fastPay).setClassName(application, resolved.activityInfo.name))
            .create().get();
    Intent started = shadowOf(application).getNextStartedActivity();
    assertEquals("com.google.commerce.tapandpay.android.cardlist.START_ANDROID_PAY",
        started.getAction());
    assertEquals("com.google.android.apps.walletnfcrel", started.getPackage());
    assertTrue(activity.isFinishing());
  }
}
