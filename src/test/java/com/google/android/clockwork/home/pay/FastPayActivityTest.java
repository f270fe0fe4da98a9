package com.google.android.clockwork.home.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CompanionUtil;

/**
 * J28 (fast pay): the pay button's FAST_PAY request finds no screen while the declared-disabled
 * activity is off; once the pay set-up enables it, the request opens it, and it hands over to the
 * payment app and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class FastPayActivityTest {
  @Test
  public void enabledFastPayHandsOverToPaymentAppAndCloses() {
    Application application = RuntimeEnvironment.getApplication();
    Intent fastPay = new Intent("com.google.android.clockwork.home.pay.FAST_PAY")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PackageManager packageManager = application.getPackageManager();
    assertNull(packageManager.resolveActivity(fastPay, PackageManager.MATCH_DEFAULT_ONLY));

    // As the launcher's pay set-up does on a pay-capable watch (a privileged app holds the
    // component state permission).
    shadowOf(application).grantPermissions("android.permission.CHANGE_COMPONENT_ENABLED_STATE");
    CompanionUtil.enableComponent(application,
        new ComponentName(application, "com.google.android.clockwork.home.pay.FastPayActivity"));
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
