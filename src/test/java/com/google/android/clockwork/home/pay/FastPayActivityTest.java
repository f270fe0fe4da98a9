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

import com.google.android.clockwork.TestJobParameters;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;

/**
 * Fast pay: the pay button's FAST_PAY request finds no screen while the declared-disabled
 * activity is off; on a pay-capable watch the launcher's start enables it (and the pay
 * complication), the request opens it, and it hands over to the
 * payment app and closes. A flag commit re-applies the pay components: on, or off on a watch
 * without NFC.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.fastpayactivity")
public final class FastPayActivityTest {
  @Test
  public void enabledFastPayHandsOverToPaymentAppAndCloses() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    Intent fastPay = new Intent("com.google.android.clockwork.home.pay.FAST_PAY")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PackageManager packageManager = application.getPackageManager();
    assertNull(packageManager.resolveActivity(fastPay, PackageManager.MATCH_DEFAULT_ONLY));

    // A pay-capable watch: NFC and the payment app.
    shadowOf(packageManager).setSystemFeature("android.hardware.nfc", true);
    ComponentName complication = startWithPayApp(application);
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

    // Turned off by hand, the two are on again after a flag commit.
    ComponentName fastPayActivity = new ComponentName(application, FastPayActivity.class);
    setEnabled(packageManager, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        fastPayActivity, complication);
    commitFlagsAndWait(application, complication, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        packageManager.getComponentEnabledSetting(fastPayActivity));
  }

  @Test
  // A sandbox of its own too, under a name the class's package does not prefix (a prefixed one
  // folds into it and shares its sandbox).
  @Config(instrumentedPackages = "com.google.android.clockwork.home.starttest.nonfc.fastpayactivity")
  public void flagCommitDisablesFastPayWithoutNfc() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    PackageManager packageManager = application.getPackageManager();
    ComponentName complication = startWithPayApp(application);
    ComponentName fastPayActivity = new ComponentName(application, FastPayActivity.class);

    // Turned on by hand, the two are off again after a flag commit.
    setEnabled(packageManager, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        fastPayActivity, complication);
    commitFlagsAndWait(application, complication, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        packageManager.getComponentEnabledSetting(fastPayActivity));
  }

  /**
   * Installs the payment app and starts the launcher's process; returns the pay complication once
   * the start has set it up.
   */
  private static ComponentName startWithPayApp(Application application) throws Exception {
    PackageManager packageManager = application.getPackageManager();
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
    return complication;
  }

  private static void setEnabled(
      PackageManager packageManager, int state, ComponentName... components) {
    for (ComponentName component : components) {
      packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
  }

  /** Runs the Phenotype commit as the config-change job (6) does; its listeners run on the UI. */
  private static void commitFlagsAndWait(Application application, ComponentName complication,
      int expected) throws Exception {
    HomePhenotypeConfigChangeJobService commitJob =
        Robolectric.buildService(HomePhenotypeConfigChangeJobService.class).create().get();
    assertTrue(commitJob.onStartJob(TestJobParameters.withId(6)));
    PackageManager packageManager = application.getPackageManager();
    for (int i = 0; i < 100 && packageManager.getComponentEnabledSetting(complication) != expected;
        i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(expected, packageManager.getComponentEnabledSetting(complication));
  }
}
