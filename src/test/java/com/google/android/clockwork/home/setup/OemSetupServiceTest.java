package com.google.android.clockwork.home.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;

import com.google.android.clockwork.api.common.settings.LockStatusApi;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SetupPaths;

/**
 * J32 (OEM setup): in the started launcher, a gather request asks the OEM apps for their setup
 * defaults, keeps the service for redelivery and writes the defaults as the watch's OEM setup data
 * item; the service tracks the lock screen while it runs and stops tracking when destroyed, and a
 * lock type chosen meanwhile is stored as the watch's lock status setting.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j32")
public final class OemSetupServiceTest {
  @Test
  public void gatherRequestAsksOemAppsForSetupDefaults() throws InterruptedException {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);

    // What the guardian mode receiver and the OEM setup job start.
    Intent gather =
        new Intent("com.google.android.clockwork.setup.action.GATHER_OEM_DATA")
            .setClassName(application, OemSetupService.class.getName());
    OemSetupService service =
        Robolectric.buildService(OemSetupService.class, gather).create().get();
    assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(gather, 0, 1));

    boolean requested = false;
    for (Intent sent : shadowOf(application).getBroadcastIntents()) {
      requested |= "com.google.android.wearable.action.GET_SETUP_DEFAULTS".equals(sent.getAction());
    }
    assertTrue(requested);
    assertTrue(isLockScreenReceiverRegistered(application));
    // No OEM app answers here: the gatherer completes the ordered broadcast with its own defaults
    // and writes them as the watch's OEM setup data item.
    ShadowLooper.idleMainLooper();
    DataItemBuffer items =
        Wearable.DataApi.getDataItems(
                WearableHost.getSharedClient(),
                new Uri.Builder().scheme("wear").authority("local").path(SetupPaths.oemSetupInfoPath).build())
            .await();
    try {
      assertEquals(1, items.getCount());
    } finally {
      items.release();
    }

    // A PIN chosen on the watch (the settings app, the broadcaster, holds the receiver's
    // permission): the launcher stores it as the watch's lock status setting.
    shadowOf(application).grantPermissions(
        "com.google.android.wearable.permission.BROADCAST_SCREEN_LOCK_CHANGED");
    application.sendBroadcast(
        new Intent("com.google.android.clockwork.settings.SEND_LOCK_STATUS")
            .putExtra("lock_screen_type_set", 1)
            .putExtra("initiated_on_the_watch", true));
    Uri lockStatus = new Uri.Builder().scheme("wear").authority("local")
        .path(LockStatusApi.SETTING_LOCK_STATUS.getPath()).build();
    int stored = 0;
    for (int tries = 0; tries < 100 && stored == 0; tries++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      items = Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), lockStatus, DataApi.FILTER_PREFIX).await();
      stored = items.getCount();
      items.release();
    }
    assertEquals("lock status stored", 1, stored);

    service.onDestroy();
    assertFalse(isLockScreenReceiverRegistered(application));
  }

  private static boolean isLockScreenReceiverRegistered(Application application) {
    List<ShadowApplication.Wrapper> receivers = shadowOf(application).getRegisteredReceivers();
    for (ShadowApplication.Wrapper wrapper : receivers) {
      if (wrapper.getIntentFilter().hasAction("com.google.android.clockwork.settings.SEND_LOCK_STATUS")) {
        return true;
      }
    }
    return false;
  }
}
