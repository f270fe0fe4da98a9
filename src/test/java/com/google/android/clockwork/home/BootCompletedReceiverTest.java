package com.google.android.clockwork.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Boot: in the started launcher, the boot broadcast reaches the boot receivers the shared
 * manifest declares; the launcher's starts its boot service.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.bootcompletedreceiver")
public final class BootCompletedReceiverTest {
  @Test
  public void bootStartsBootService() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    while (shadowOf(application).getNextStartedService() != null) {}

    application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    ShadowLooper.idleMainLooper();
    boolean bootServiceStarted = false;
    for (Intent started = shadowOf(application).getNextStartedService(); started != null;
        started = shadowOf(application).getNextStartedService()) {
      bootServiceStarted |= BootCompletedService.class.getName()
          .equals(started.getComponent().getClassName());
    }
    assertTrue("BootCompletedService started", bootServiceStarted);
  }
}
