package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J21: with no location fix (the location stand-in has none), the sunrise/sunset complication
 * answers a short text request with "location not available", its icon and a tap that asks for
 * an update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class SunriseSunsetProviderServiceTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void withoutALocationFixShowsLocationNotAvailable() throws Exception {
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
  }
}
