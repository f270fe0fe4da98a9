package com.google.android.clockwork.home.tiles.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.tiles.TileServicesHelper;
import com.google.android.clockwork.home.tiles.TileServicesSupplier$SingleTileSupplier;
import com.google.android.clockwork.home.tiles.TilesController$Tile;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.wearable.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * With the configured single tile's app not installed, the launcher's single-tile supplier
 * finds the bundled placeholder tile provider by its bind action and gives it tile 0; bound, the
 * provider sends the host, for tile 0, the first default tile's placeholder whose button and whole
 * tile, touched on the round watch, open that app's store entry, and for the watch app's tile (-1)
 * the watch app's placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class PlaceholderTileProviderServiceTest {
  @Test
  public void singleTileFallsBackToPlaceholderWhichSendsItsTiles() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    List<TilesController$Tile> tiles =
        new TileServicesSupplier$SingleTileSupplier(
                new TileServicesHelper(
                    application.getPackageManager(),
                    (FeatureManager) FeatureManager.INSTANCE.get(application)))
            .getProviderServices();
    assertEquals(1, tiles.size());
    assertEquals(0, tiles.get(0).config.id);
    assertEquals(
        new ComponentName(application, PlaceholderTileProviderService.class),
        tiles.get(0).config.componentName);

    PlaceholderTileProviderService service =
        Robolectric.setupService(PlaceholderTileProviderService.class);
    ITileProvider provider = RecordingTilesHost.bind(service);
    RecordingTilesHost host = new RecordingTilesHost();
    provider.onTileUpdate(0, host.asBinder());
    provider.onTileUpdate(-1, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    // Tile 0: the first default tile is the fitness app's; its tile offers the app's store entry.
    View fitness = LauncherTestSupport.showTile(service, host.sent.get(0).getRemoteViews());
    assertEquals(
        service.getString(R.string.placeholder_tile_provider_service_on_tile_update),
        ((TextView) fitness.findViewById(R.id.placeholder_tile_provider_service_on_tile_update))
            .getText().toString());
    for (int target : new int[] {R.id.button, R.id.install_button, R.id.main_layout}) {
      LauncherTestSupport.tapOnScreen(fitness, fitness.findViewById(target));
      Intent store = shadowOf(application).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertEquals("market://details?id=com.google.android.apps.fitness",
          String.valueOf(store.getData()));
    }
    // Tile -1: the watch app's own item, with no title.
    View app = host.sent.get(-1).getRemoteViews().apply(service, new FrameLayout(service));
    assertEquals(View.GONE,
        app.findViewById(R.id.placeholder_tile_provider_service_on_tile_update).getVisibility());
    assertEquals(
        service.getString(R.string.placeholder_item),
        ((TextView) app.findViewById(R.id.subtitle)).getText().toString());
  }
}
