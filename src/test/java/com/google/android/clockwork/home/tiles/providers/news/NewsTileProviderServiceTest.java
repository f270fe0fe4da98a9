package com.google.android.clockwork.home.tiles.providers.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.tiles.ITilesHost;
import com.google.android.clockwork.tiles.TileData;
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
  private final TileData[] sent = new TileData[1];

  private final class Host extends BaseStub implements ITilesHost {
    Host() {
      super("com.google.android.clockwork.tiles.ITilesHost");
    }

    @Override
    public void updateTileData(int tileId, TileData data) {
      sent[0] = data;
    }
  }

  @Test
  public void failedRequestTurnsLoadingIntoNoNews() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    NewsTileProviderService service = Robolectric.setupService(NewsTileProviderService.class);
    ITileProvider provider =
        (ITileProvider)
            service
                .onBind(new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST"))
                .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");
    BaseStub host = new Host();

    provider.onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(sent[0].isLoading());

    NewsStore store = new NewsStore(service, (Clock) ClockSupplier.INSTANCE.get(service));
    for (int i = 0; i < 100 && store.getLastErrorType() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotEquals(0, store.getLastErrorType());

    sent[0] = null;
    provider.onTileUpdate(0, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2131624034, sent[0].getRemoteViews().getLayoutId());
  }
}
