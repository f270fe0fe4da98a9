package com.google.android.clockwork.home.watchfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J05: the periodic watch-face job starts the package service to update all watch faces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class WatchFacePackageJobServiceTest {
  @Test
  public void startJobStartsUpdateOfAllPackagesAndFinishes() {
    WatchFacePackageJobService service =
        Robolectric.buildService(WatchFacePackageJobService.class).create().get();

    assertFalse(service.onStartJob(null));

    Application app = RuntimeEnvironment.getApplication();
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(WatchFacePackageService.class.getName(), started.getComponent().getClassName());
    assertEquals(
        "com.google.android.clockwork.home.watchfaces.action.UPDATE_ALL_PACKAGES",
        started.getAction());
  }
}
