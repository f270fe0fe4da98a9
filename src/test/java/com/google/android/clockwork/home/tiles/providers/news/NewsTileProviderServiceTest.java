package com.google.android.clockwork.home.tiles.providers.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.tiles.ITileProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ClockSupplier;
import com.google.android.libraries.clock.Clock;

/**
 * J16: with no stored headlines the news tile shows its loading state and asks the news server;
 * the request fails here (no server), the store records the error, and the next update shows the
 * no-news view.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the long-lived process, which installs the event logger
// the tile's controller takes.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j16")
public final class NewsTileProviderServiceTest {
  @Test
  public void failedRequestTurnsLoadingIntoNoNews() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    NewsTileProviderService service = Robolectric.setupService(NewsTileProviderService.class);
    ITileProvider provider = RecordingTilesHost.bind(service);
    RecordingTilesHost host = new RecordingTilesHost();

    provider.onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(host.sent.get(0).isLoading());

    NewsStore store = new NewsStore(service, (Clock) ClockSupplier.INSTANCE.get(service));
    for (int i = 0; i < 100 && store.getLastErrorType() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotEquals(0, store.getLastErrorType());

    host.sent.clear();
    provider.onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2131624034, host.sent.get(0).getRemoteViews().getLayoutId());
  }
}
