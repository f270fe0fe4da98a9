/*
 * Drives the news tile through its binder with a recording host. In the first test nothing is
 * stored, so the first update must be a loading tile. The test then polls a second NewsStore until
 * an error is recorded and expects the next update to use a fixed layout id. In the second test
 * one headline is stored before the service starts, and tapping a fixed view of the laid-out tile
 * on a round watch must start NewsListActivity.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.tiles.ITileProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ClockSupplier;
import unnamed.OptionsMessage;
import unnamed.ResultMessage;
import com.google.android.libraries.clock.Clock;
import com.google.protobuf.GeneratedMessageLite;

/**
 * With no stored headlines the news tile shows its loading state and asks the news server;
 * the request fails here (no server), the store records the error, and the next update shows the
 * no-news view.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the long-lived process, which installs the event logger
// the tile's controller takes.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.newstileproviderservice")
public final class NewsTileProviderServiceTest {
  @Test
  public void failedRequestTurnsLoadingIntoNoNews() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    NewsTileProviderService service = Robolectric.setupService(NewsTileProviderService.class);
    ITileProvider provider = RecordingTilesHost.bind(service);
    RecordingTilesHost host = new RecordingTilesHost();

    // Tile id 0 here and in every later update, so each reply is read from host.sent under key 0.
    provider.onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(host.sent.get(0).isLoading());

    // A separate store over the service's context, used only to read the error type below.
    NewsStore store = new NewsStore(service, (Clock) ClockSupplier.INSTANCE.get(service));
    // Polls up to 100 times with 50 ms sleeps, about five seconds, until the error type is no
    // longer 0; the sleep gives time to work that does not run on the main looper, and each idle
    // runs what was posted back to it.
    for (int i = 0; i < 100 && store.getLastErrorType() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Fails here if the five seconds ran out with no error recorded.
    assertNotEquals(0, store.getLastErrorType());

    // Clearing the map makes get(0) below return the second update, not the earlier loading tile.
    host.sent.clear();
    provider.onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2131624034, host.sent.get(0).getRemoteViews().getLayoutId());
  }

  /** With a stored headline, a touch on it in the laid-out tile opens the news list. */
  @Test
  @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tapOnStoredHeadlineOpensNewsList() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    // Only the text is set; unlike the list test, this headline has no ResultDetail.
    GeneratedMessageLite.Builder headline = new GeneratedMessageLite.Builder(ResultMessage.DEFAULT_INSTANCE);
    headline.copyOnWrite();
    ((ResultMessage) headline.instance).message = "Lake freezes over";
    GeneratedMessageLite.Builder news = new GeneratedMessageLite.Builder(OptionsMessage.DEFAULT_INSTANCE);
    news.copyOnWrite();
    OptionsMessage response = (OptionsMessage) news.instance;
    response.entries = GeneratedMessageLite.mutableCopy(response.entries);
    response.entries.add((ResultMessage) headline.build());
    // Written before the service is set up, so the first update already has a headline to show.
    new NewsStore(application, (Clock) ClockSupplier.INSTANCE.get(application))
        .setNews((OptionsMessage) news.build(), true);
    NewsTileProviderService service = Robolectric.setupService(NewsTileProviderService.class);
    RecordingTilesHost host = new RecordingTilesHost();

    RecordingTilesHost.bind(service).onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    // showTile lays the views out under this test's round watch configuration, so the tap below
    // lands where a real touch would.
    View tile = LauncherTestSupport.showTile(application, host.sent.get(0).getRemoteViews());
    LauncherTestSupport.tapOnScreen(tile, tile.findViewById(2131427518));
    assertEquals(NewsListActivity.class.getName(),
        shadowOf(application).getNextStartedActivity().getComponent().getClassName());
  }
}
