package com.google.android.clockwork.home.bugreport;

import android.content.Intent;

import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** In the started launcher, the upload service ends cleanly after a start without a report file. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.uploader")
public final class BugReportUploaderServiceTest {
  @Test
  public void startWithoutFileThenDestroyDoesNotCrash() {
    LauncherTestSupport.startLongLivedProcess(RuntimeEnvironment.getApplication());
    ServiceController<BugReportUploaderService> service =
        Robolectric.buildService(BugReportUploaderService.class).create();
    service.get().onStartCommand(new Intent(), 0, 1);
    service.destroy();
  }
}
