package com.google.android.clockwork.home.tiles.providers.photos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J17: the photos tile's tap moves that tile (tile_id) to its next photo and asks the tiles host
 * to update the photos tile provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class ShowNextPhotoReceiverTest {
  @Test
  public void tapAdvancesThatTilesPhotoAndRequestsTileUpdate() {
    Application context = RuntimeEnvironment.getApplication();
    Intent tap = new Intent(context, ShowNextPhotoReceiver.class).putExtra("tile_id", 3);

    new ShowNextPhotoReceiver().onReceive(context, tap);
    new ShowNextPhotoReceiver().onReceive(context, tap);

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
