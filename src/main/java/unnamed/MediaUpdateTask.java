/*
 * Publishes one media item to the MediaItemHolder from the converter's mediaItemFactory. It
 * combines the fixed values given to the constructor with fields of a MediaNotificationMessage.
 * Optional message fields are read only when their bit is set in message.type, and otherwise take
 * defaults. Each custom action in message.extras has its payload bytes stored through the
 * converter's image provider, or gets the token <invalid> when images are disabled.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaUpdateTask implements Runnable {
  public final MediaDataConverter converter;
  public final String artist;
  public final String title;
  public final String artworkToken;
  public final int dominantColor;
  public final MediaNotificationMessage message;
  public final boolean playing;
  public final MediaSessionId mediaItem;
  public final Bundle mediaBundle;
  public final String appIconToken;

  @Override
  public final void run() {
    MediaDataConverter owner = this.converter;
    Provider2 factory = owner.mediaItemFactory;
    // A holder is fetched from the provider each time the task runs, not when it is built.
    MediaItemHolder item = (MediaItemHolder) factory.get();
    String artist = this.artist;
    String title = this.title;
    String artworkToken = this.artworkToken;
    int dominantColor = this.dominantColor;
    MediaNotificationMessage message = this.message;
    // message.type is a bit set: 32768 selects endTimeMs (else -1), 8192 durationMs (else -1),
    // 16384 startTimeMs (else 0) and 131072 rate (else 1). Example: type 8196 has bits 8192 and 4
    // set, so duration and progress are read and the end time stays -1.
    int startActiveTime = message.type;
    long endActiveTime = -1;
    if ((startActiveTime & 32768) != 0) {
      endActiveTime = message.endTimeMs;
    }
    boolean playing = this.playing;
    int currentTime = message.position;
    long duration = -1;
    if ((startActiveTime & 8192) != 0) {
      duration = message.durationMs;
    }
    long startActiveTime2 = 0;
    if ((startActiveTime & 16384) != 0) {
      startActiveTime2 = message.startTimeMs;
    }
    float playSpeedPlaybackState = 1;
    if ((startActiveTime & 131072) != 0) {
      playSpeedPlaybackState = message.rate;
    }
    MediaSessionId mediaItemData2 = this.mediaItem;
    Bundle bundle = this.mediaBundle;
    List extras = message.extras;
    // An empty extras list yields null, not an empty list. Unlike the converter's path, these
    // actions are not filtered for a null name or subtitle.
    ArrayList customActionList = new ArrayList(extras.size());
    if (extras.isEmpty()) {
      customActionList = null;
    } else {
      Iterator iterator = extras.iterator();
      while (iterator.hasNext()) {
        DataPayloadMessage action = (DataPayloadMessage) iterator.next();
        String str = action.name;
        String str2 = action.subtitle;
        // Each payload is copied to a byte array and stored with this task's mediaItem; the
        // returned string becomes the action's icon token.
        String byteArray =
                owner.imagesDisabled
                        ? "<invalid>"
                        : ((DefaultMediaStorage) owner.imageProvider.get())
                        .storeBytes(action.payload.toByteArray(), mediaItemData2);

        ActionBuilder builder = CustomActionData2.builder();
        builder.setAction(str);
        builder.setName(str2);
        builder.iconToken = byteArray;
        CustomActionData2 customAction = builder.buildAction();

        customActionList.add(customAction);
      }
    }

    String artistName = message.artist;
    boolean isLive = message.isLive;
    boolean isMuted = message.isMuted;
    // The same type bits also gate progress (bit 4, else -1), title (bit 1, else null) and tag
    // (bit 65536, else null). In the call below, priority is gated by bit 4194304 (else -1).
    int startProgressPlaybackState = message.type;

    float volumePlaybackState = -1;
    if ((startProgressPlaybackState & 4) != 0) {
      volumePlaybackState = message.progress;
    }

    boolean isLocal = message.isLocal;
    boolean isPlaying = message.isPlaying;

    String trackTitle = null;
    if ((startProgressPlaybackState & 1) != 0) {
      trackTitle = message.title;
    }

    String id = null;
    if ((startProgressPlaybackState & 65536) != 0) {
      id = message.tag;
    }

    // The argument order must match publishItem exactly. Adjacent longs, booleans and Strings can be
    // swapped without any compile error.
    item.publishItem(
            artist,
            title,
            artworkToken,
            dominantColor,
            endActiveTime,
            playing,
            currentTime,
            duration,
            startActiveTime2,
            playSpeedPlaybackState,
            customActionList,
            mediaItemData2,
            artistName,
            isLive,
            isMuted,
            volumePlaybackState,
            isLocal,
            isPlaying,
            trackTitle,
            id,
            bundle,
            this.appIconToken,
            message.isPaused,
            (message.type & 4194304) == 0 ? -1 : message.priority
    );

  }

  /**
   * Takes values the converter has already resolved; message supplies the remaining playback
   * fields when the task runs.
   */
  public MediaUpdateTask(
      MediaDataConverter converter,
      String artist,
      String title,
      String artworkToken,
      int dominantColor,
      MediaNotificationMessage message,
      boolean playing,
      MediaSessionId mediaItem,
      Bundle mediaBundle,
      String appIconToken) {
    this.converter = converter;
    this.artist = artist;
    this.title = title;
    this.artworkToken = artworkToken;
    this.dominantColor = dominantColor;
    this.message = message;
    this.playing = playing;
    this.mediaItem = mediaItem;
    this.mediaBundle = mediaBundle;
    this.appIconToken = appIconToken;
  }
}
