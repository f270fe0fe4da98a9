/*
 * Feeds AudioManager adjust codes to a RemoteSessionVolumeProvider whose item creator holds a
 * recording listener. Idling the main looper between checks shows that each step is delivered only
 * when that looper runs, and in call order.
 */
package com.google.android.clockwork.home.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.media.Rating;
import android.os.Bundle;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Remote volume: a remote session's volume steps reach the media item's listener on the
 * main thread as RAISE/LOWER/SAME; any other direction is refused before anything is posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class RemoteSessionVolumeProviderTest {
  /**
   * Directions in the order the listener receives them, compared against List.of below.
   */
  private final List<MediaControlListener.VolumeDirection> adjusted = new ArrayList<>();

  private final MediaControlListener listener =
      new MediaControlListener() {
        @Override public void onPlay() {}
        @Override public void onPause() {}
        @Override public void onSkipToNext() {}
        @Override public void onSkipToPrevious() {}
        @Override public void onSkipToQueueItem(long queueListId) {}
        @Override public void onSetRating(Rating rating) {}
        @Override public void onCustomAction(String action, Bundle extras) {}

        @Override
        public void onAdjustVolume(VolumeDirection volumeDirection) {
          adjusted.add(volumeDirection);
        }
      };

  @Test
  public void volumeStepsArePostedToTheListener() {
    // Every argument except the listener is null, so the steps reach the test only through the
    // listener's onAdjustVolume.
    RemoteSessionVolumeProvider provider =
        new RemoteSessionVolumeProvider(
            new MediaStreamItemCreator(null, null, null, listener, null, null));

    provider.onAdjustVolume(AudioManager.ADJUST_LOWER);
    provider.onAdjustVolume(AudioManager.ADJUST_RAISE);
    // Still empty right after the calls, because Robolectric's main looper runs posted work only
    // when idled.
    assertEquals(0, adjusted.size());
    shadowOf(Looper.getMainLooper()).idle();
    // LOWER before RAISE matches the call order, so the posts keep their order.
    assertEquals(
        List.of(MediaControlListener.VolumeDirection.LOWER, MediaControlListener.VolumeDirection.RAISE),
        adjusted);

    assertThrows(
        IllegalArgumentException.class, () -> provider.onAdjustVolume(AudioManager.ADJUST_MUTE));
    // Idling again and finding two entries shows the refused mute step left nothing queued.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, adjusted.size());
  }
}
