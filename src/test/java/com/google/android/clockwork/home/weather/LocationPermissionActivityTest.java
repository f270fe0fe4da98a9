package com.google.android.clockwork.home.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * J18: the weather permission screen asks for the coarse location; once granted it asks for a
 * weather complication update and returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class LocationPermissionActivityTest {
  @Test
  public void grantUpdatesWeatherComplicationAndReturnsOk() {
    Application context = RuntimeEnvironment.getApplication();
    LocationPermissionActivity activity =
        Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();

    assertArrayEquals(
        new String[] {"android.permission.ACCESS_COARSE_LOCATION"},
        shadowOf(activity).getLastRequestedPermission().requestedPermissions);

    activity.onRequestPermissionsResult(
        1,
        new String[] {"android.permission.ACCESS_COARSE_LOCATION"},
        new int[] {PackageManager.PERMISSION_GRANTED});

    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    Intent update = sent.get(sent.size() - 1);
    assertEquals(
        new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherProviderService"),
        update.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT"));
  }
}
