/*
 * Feeds the ongoing media chip listener one media item in the playing state, with previous and
 * next supported. It then checks that exactly one notification is active in Robolectric's
 * notification manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A playing media item shows the ongoing media chip. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class OngoingMediaChipListenerTest {
  @Test
  public void playingUpdatePostsTheChip() {
    Context context = RuntimeEnvironment.getApplication();
    OngoingMediaChipListener listener =
        new OngoingMediaChipListener(context, new WearableHelper(context, (byte[]) null), null);
    MediaItemDataBuilder builder = MediaItemData.builder();
    builder.mediaId = new MediaSessionId("com.example.music", true);
    builder.artist = "Artist";
    builder.song = "Song";
    builder.applicationLabel = "Music";
    builder.setSupportsPrevious(true);
    builder.setSupportsNext(true);
    // The playing state is what should make onUpdate post the chip; the other fields describe the
    // item.
    builder.setPlayingState(true);

    listener.onUpdate(builder.build());

    NotificationManager manager = context.getSystemService(NotificationManager.class);
    // The count is read right after onUpdate returns, with no looper idling, so the chip must be
    // posted within that call.
    assertEquals(1, Shadows.shadowOf(manager).getActiveNotifications().length);
  }
}
