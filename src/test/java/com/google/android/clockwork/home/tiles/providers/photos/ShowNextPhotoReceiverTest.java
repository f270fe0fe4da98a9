package com.google.android.clockwork.home.tiles.providers.photos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * In the started launcher, the photos tile's tap, broadcast to the declared receiver, moves that tile (tile_id) to its next photo and asks the tiles host
 * to update the photos tile provider.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.shownextphotoreceiver")
public final class ShowNextPhotoReceiverTest {
  @Test
  public void tapAdvancesThatTilesPhotoAndRequestsTileUpdate() {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    Intent tap = new Intent(context, ShowNextPhotoReceiver.class).putExtra("tile_id", 3);

    context.sendBroadcast(tap);
    context.sendBroadcast(tap);
    ShadowLooper.idleMainLooper();

    assertEquals(
        2,
        context.getSharedPreferences("photos_tile", Context.MODE_PRIVATE).getInt("current_index_3", 0));
    assertEquals(
        0,
        context.getSharedPreferences("photos_tile", Context.MODE_PRIVATE).getInt("current_index_1", 0));
    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    Intent update = sent.get(sent.size() - 1);
    assertEquals("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL", update.getAction());
    assertEquals(
        new ComponentName(
            context, "com.google.android.clockwork.home.tiles.providers.photos.PhotosTileProviderService"),
        update.getParcelableExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT"));
  }
}
