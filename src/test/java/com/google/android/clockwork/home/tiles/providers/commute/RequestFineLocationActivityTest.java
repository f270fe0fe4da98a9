package com.google.android.clockwork.home.tiles.providers.commute;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J15: the commute tile's permission screen asks for the precise location and, once it is
 * granted, asks the tiles host to update the commute tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class RequestFineLocationActivityTest {
  @Test
  public void grantUpdatesCommuteTileAndFinishes() {
    Application context = RuntimeEnvironment.getApplication();
    RequestFineLocationActivity activity =
        Robolectric.buildActivity(RequestFineLocationActivity.class).setup().get();

    assertArrayEquals(
        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        shadowOf(activity).getLastRequestedPermission().requestedPermissions);

    activity.onRequestPermissionsResult(
        8128,
        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_GRANTED});

    assertTrue(activity.isFinishing());
    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    Intent update = sent.get(sent.size() - 1);
    assertEquals("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL", update.getAction());
    assertEquals(
        new ComponentName(
            context, "com.google.android.clockwork.home.tiles.providers.commute.CommuteTileProviderService"),
        update.getParcelableExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT"));
  }
}
