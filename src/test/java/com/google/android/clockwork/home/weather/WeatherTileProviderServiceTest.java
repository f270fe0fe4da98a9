package com.google.android.clockwork.home.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In the started launcher, the weather tile's preview shows its sample weather. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.weathertileproviderservice")
public final class WeatherTileProviderServiceTest {
  @Test
  public void previewShowsTheSampleWeather() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    WeatherTileProviderService service = Robolectric.setupService(WeatherTileProviderService.class);
    RecordingTilesHost host = new RecordingTilesHost();

    RecordingTilesHost.bind(service).onTileUpdate(-1, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    FrameLayout parent = new FrameLayout(application);
    parent.addView(host.sent.get(-1).getRemoteViews().apply(application, parent));
    // The demo tile: 80 now, 86 high and 75 low (Fahrenheit in the default locale).
    assertEquals("80", ((TextView) parent.findViewById(2131428373)).getText().toString());
    assertEquals("86°", ((TextView) parent.findViewById(2131427896)).getText().toString());
    assertEquals("75°", ((TextView) parent.findViewById(2131427997)).getText().toString());
  }
}
