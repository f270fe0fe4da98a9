/*
 * Holds two weather tests. The first sets up the permission activity, checks that it asked for
 * coarse location, and feeds a grant back. It then expects the activity finishing with RESULT_OK,
 * with its last broadcast naming the weather provider component. The second builds a weather
 * client whose fetches go to a paused executor, so submitted fetches queue without running. With
 * no last fix, nothing is queued after both loopers settle; a simulated platform fix plus six
 * seconds of main-looper time then queues a fetch while the request's future stays pending.
 */
package com.google.android.clockwork.home.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ElapsedTimes;
import unnamed.NamedExecutor;
import unnamed.TaskTracker;
import unnamed.WeatherClientImpl;
import unnamed.WeatherConfig;

/**
 * The weather permission screen asks for the coarse location; once granted it asks for a
 * weather complication update and returns RESULT_OK; with no last known fix, the weather fetch
 * waits for the platform's next fix and starts with it instead of timing out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class LocationPermissionActivityTest {
  @Test
  public void grantUpdatesWeatherComplicationAndReturnsOk() {
    Application context = RuntimeEnvironment.getApplication();
    LocationPermissionActivity activity =
        Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();

    // The activity asked for exactly one permission, coarse location, during setup.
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
    // Only the most recent broadcast is checked, so any broadcasts sent earlier do not affect the
    // result.
    Intent update = sent.get(sent.size() - 1);
    assertEquals(
        new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherProviderService"),
        update.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT"));
  }

  @Test
  public void withoutALastFixTheWeatherFetchStartsWithThePlatformsNextFix() {
    Application context = RuntimeEnvironment.getApplication();
    shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
    // Keeps submitted tasks until run, so hasQueuedTasks shows whether a weather fetch was
    // submitted at all.
    PausedExecutorService fetches = new PausedExecutorService();
    WeatherClientImpl client =
        new WeatherClientImpl(
            new WeatherConfig(clock, new NamedExecutor("Weather", fetches, new TaskTracker(false, 0, 0))),
            clock,
            context,
            MoreExecutors.directExecutor());
    // The location client's handler has its own looper, which idling the main looper does not run,
    // so the test idles it separately.
    ShadowLooper locationService =
        shadowOf(GoogleApiManager.getInstance(context).mHandler.getLooper());

    ListenableFuture<?> weather = client.requestWeather();
    // Two rounds of main then location looper: each round runs work the other looper posted in the
    // round before.
    ShadowLooper.idleMainLooper();
    locationService.idle();
    ShadowLooper.idleMainLooper();
    locationService.idle();
    // No last known fix exists, so no fetch has been submitted yet.
    assertFalse(fetches.hasQueuedTasks());

    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(51.48);
    fix.setLongitude(0.0);
    fix.setTime(System.currentTimeMillis());
    // Setting both wall time and elapsed realtime to now makes the simulated fix current.
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
    ShadowLooper.idleMainLooper();
    // Advancing the main looper six seconds runs delayed work that falls due within that window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

    assertTrue(fetches.hasQueuedTasks());
    // The fetch is queued but not run, so the weather future is still pending.
    assertFalse(weather.isDone());
  }
}
