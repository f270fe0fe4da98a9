package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * With no location fix, the sunrise/sunset complication answers a short text request with
 * "location not available", its icon and a tap that asks for an update; once the platform has a
 * fix, the location client hands it on and the next request shows the next sunrise or sunset time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class SunriseSunsetProviderServiceTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void withoutALocationFixShowsLocationNotAvailableThenThePlatformsFixGivesATime()
      throws Exception {
    SunriseSunsetProviderService service =
        Robolectric.setupService(SunriseSunsetProviderService.class);
    IComplicationProvider provider = ComplicationRecorder.bind(service);

    provider.onUpdate(7, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();

    assertEquals(ComplicationData.TYPE_SHORT_TEXT, manager.sent.getType());
    assertEquals(
        service.getString(R.string.location_not_available),
        manager.sent.getShortText().getText(service, 0L).toString());
    assertNotNull(manager.sent.getIcon());
    assertNotNull(manager.sent.getTapAction());

    // The platform gets a fix; the next request asks the location client for it.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(51.48);
    fix.setLongitude(0.0);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(service.getSystemService(LocationManager.class)).simulateLocation(fix);
    provider.onUpdate(7, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    shadowOf(GoogleApiManager.getInstance(service).mHandler.getLooper()).idle();
    ShadowLooper.idleMainLooper();
    provider.onUpdate(7, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();

    String text = manager.sent.getShortText().getText(service, 0L).toString();
    assertTrue(text, text.matches("\\d{1,2}:\\d{2}.*"));
  }
}
