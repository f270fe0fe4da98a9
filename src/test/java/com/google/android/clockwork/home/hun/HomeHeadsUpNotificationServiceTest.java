package com.google.android.clockwork.home.hun;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J11: the home screen's heads-up module starts and binds the heads-up service by class name;
 * the service builds its heads-up module's alerter, and home's focus reaches it through the binder.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j11")
public final class HomeHeadsUpNotificationServiceTest {
  @Test
  public void homeFocusReachesAlerterThroughBoundService() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    // Robolectric creates no service for a bind: the service is created here and its binder
    // registered for the intent the module binds with.
    Intent intent = new Intent().setClassName(application, HeadsUpNotificationService.class.getName());
    ServiceController<HeadsUpNotificationService> controller =
        Robolectric.buildService(HeadsUpNotificationService.class, intent).create();
    Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(application, HeadsUpNotificationService.class),
        controller.get().onBind(intent));

    HunModule module = new HunModule(application);
    ShadowLooper.idleMainLooper();
    assertNotNull(module.hunBinder.alerter);
    assertFalse(module.hunBinder.alerter.homeInteractive);

    module.onWindowFocusEvent(new HomeActivityFocusEvent(true));
    assertTrue(module.hunBinder.alerter.homeInteractive);
  }
}
