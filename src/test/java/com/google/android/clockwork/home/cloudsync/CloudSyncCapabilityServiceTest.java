package com.google.android.clockwork.home.cloudsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableStatusCodes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.SettingsIntents;

/**
 * A Wi-Fi watch advertises the "supports_cloudsync" capability on the data layer; an opt-out
 * is kept by the watch's data layer, and the check that follows finds the choice made with cloud
 * sync off and opens the opt-in settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class CloudSyncCapabilityServiceTest {
  @Test
  public void wifiWatchAddsCloudSyncCapability() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
    WearableHost.initializeForNoGms(app);
    CloudSyncCapabilityService service =
        Robolectric.buildService(CloudSyncCapabilityService.class).create().get();

    service.onHandleIntent(new Intent(app, CloudSyncCapabilityService.class));

    // Adding it again is refused as a duplicate: the service has already added it locally.
    assertEquals(
        WearableStatusCodes.DUPLICATE_CAPABILITY,
        WearableHost.await(
                Wearable.CapabilityApi.addLocalCapability(
                    WearableHost.getSharedClient(), "supports_cloudsync"))
            .getStatus()
            .getStatusCode());

    CloudSyncOptInService optIn = Robolectric.buildService(CloudSyncOptInService.class).create().get();
    optIn.onHandleIntent(new Intent().putExtra("cloud_sync_opt_in_action", 2));
    assertNull(shadowOf(app).getNextStartedActivity());
    optIn.onHandleIntent(new Intent().putExtra("cloud_sync_opt_in_action", 4));
    assertEquals(SettingsIntents.cloudSyncOptInSettingsActivity,
        shadowOf(app).getNextStartedActivity().getComponent());
  }
}
