/*
 * Drives the fitness update tile through its binder, as a tiles host would: the test gives a
 * package a recognisable icon, binds the service, asks for tile 4 through a recording host, runs
 * the main looper so the reply is delivered, then inflates the sent remote views and checks their
 * layout, text and icon.
 */
package com.google.android.clockwork.home.tiles.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.wearable.app.R;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Asked for an update, the fitness tile sends the host that asked a single-action tile with
 * its text and the fitness app's icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class TicFitnessUpdateTileProviderServiceTest {
  /**
   * Records each tile the provider sends in sent, keyed by tile id; JUnit makes a fresh instance
   * for each test, so the map starts empty.
   */
  private final RecordingTilesHost host = new RecordingTilesHost();

  @Test
  public void updateSendsTileWithTextAndIcon() throws Exception {
    TicFitnessUpdateTileProviderService service =
        Robolectric.setupService(TicFitnessUpdateTileProviderService.class);
    // An odd 7 by 5 size, so the width and height read back at the end show that this bitmap, and
    // not some other icon, reached the tile.
    Bitmap fitnessIcon = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
    shadowOf(service.getPackageManager())
        .setApplicationIcon(
            "com.mobvoi.wear.fitness.aw", new BitmapDrawable(service.getResources(), fitnessIcon));
    ITileProvider provider = RecordingTilesHost.bind(service);

    provider.onTileUpdate(4, host.asBinder());
    // Runs work queued on the main looper, so a reply the provider posted there reaches the host
    // before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    // Comparing with Set.of(4) proves the reply came back under the id asked for and that no other
    // tile was sent.
    assertEquals(Set.of(4), host.sent.keySet());
    RemoteViews views = host.sent.get(4).getRemoteViews();
    assertEquals(R.layout.single_action_tile, views.getLayoutId());
    android.view.View tile = views.apply(service, new FrameLayout(service));
    assertEquals(
        service.getString(R.string.tic_fit_update_text),
        ((TextView) tile.findViewById(R.id.tile_action_text)).getText().toString());
    Bitmap shown =
        ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.tile_action_icon)).getDrawable())
            .getBitmap();
    assertEquals(7, shown.getWidth());
    assertEquals(5, shown.getHeight());
  }
}
