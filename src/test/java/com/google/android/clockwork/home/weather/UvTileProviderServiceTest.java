package com.google.android.clockwork.home.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ComplicationStyle;

/**
 * In the started launcher, the UV tile without the location permission shows its location
 * error, whose tap opens the location settings.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.uvtileproviderservice")
public final class UvTileProviderServiceTest {
  private final RecordingTilesHost host = new RecordingTilesHost();

  @Test
  public void withoutLocationPermissionTheErrorTapOpensLocationSettings() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    UvTileProviderService service = Robolectric.setupService(UvTileProviderService.class);
    ITileProvider provider = RecordingTilesHost.bind(service);

    provider.onTileUpdate(1, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    FrameLayout parent = new FrameLayout(application);
    parent.addView(host.sent.get(1).getRemoteViews().apply(application, parent));
    parent.findViewById(2131427722).performClick();
    Intent opened = shadowOf(application).getNextStartedActivity();
    assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", opened.getAction());
    // The settings screen is found by its action, not by a component of this package.
    assertNull(opened.getComponent());
  }

  /** With a UV index of 3 stored, a touch on the laid-out tile opens the weather screen. */
  @Test
  @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tapOnStoredUvIndexOpensWeather() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    shadowOf(application).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
    // The tile reads the hour's value as the UV index.
    WeatherProviderServiceTest.saveLatestWeather(application, 3, ComplicationStyle.DEFAULT_INSTANCE);
    UvTileProviderService service = Robolectric.setupService(UvTileProviderService.class);

    RecordingTilesHost.bind(service).onTileUpdate(1, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    View tile = LauncherTestSupport.showTile(application, host.sent.get(1).getRemoteViews());
    LauncherTestSupport.tapOnScreen(tile, tile.findViewById(2131428495));
    assertEquals(WeatherActivity.class.getName(),
        shadowOf(application).getNextStartedActivity().getComponent().getClassName());
  }
}
