/*
 * Holds one track's data, filled from a MediaItemData$Builder. The constructor null-checks the id,
 * artist, title, app label, playing state, rating and listener, and takes the remaining fields as
 * given. It copies the custom-action list, so actions added to the builder afterwards do not
 * appear here. playingState is the only field that can change after construction.
 */
package com.google.android.clockwork.home.media;

import android.app.PendingIntent;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.clockwork.common.stream.timeline.StreamTimeline;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

import com.google.common.base.MoreObjects;

/** An object which represents a single music track. */
public final class MediaItemData {
  public final MediaItemId mediaItemId;

  public final String artistName;
  public final String songTitle;

  // The app label of the application which is playing this music track.
  public final String applicationLabel;

  public MediaItemData$PlayingState playingState;

  public final boolean supportsPrevious;
  public final boolean supportsNext;

  public final boolean reserveSpaceForPrevious;
  public final boolean reserveSpaceForNext;

  public final MediaItemData$ThumbRating rating;
  public final MediaControlListener mediaControlListener;

  public final PendingIntent tapIntent;

  public final BitmapDrawable albumArt;

  private List<CustomActionData> customActions;

  /**
   * A missing list counts as zero actions.
   */
  final int getNumberOfCustomActions() {
    return customActions != null ? customActions.size() : 0;
  }

  /**
   * An index at or past the count gives null instead of throwing; with 2 actions, index 2 returns
   * null. A negative index still reaches List.get and throws.
   */
  final CustomActionData getCustomActionAt(int index) {
    return index < getNumberOfCustomActions() ? customActions.get(index) : null;
  }

  /**
   * -1 when the builder's default was left unchanged.
   */
  public final float volume;

  MediaItemData(MediaItemData$Builder builder) {
    mediaItemId = (MediaItemId) Preconditions.checkNotNull(builder.mediaItemId);

    artistName = (String) Preconditions.checkNotNull(builder.artistName);
    songTitle = (String) Preconditions.checkNotNull(builder.songTitle);

    applicationLabel = (String) Preconditions.checkNotNull(builder.applicationLabel);

    playingState =
        (MediaItemData$PlayingState) Preconditions.checkNotNull(builder.playingState);

    supportsPrevious = builder.supportsPrevious;
    supportsNext = builder.supportsNext;
    reserveSpaceForPrevious = builder.reserveSpaceForPrevious;
    reserveSpaceForNext = builder.reserveSpaceForNext;

    rating = (MediaItemData$ThumbRating) Preconditions.checkNotNull(builder.rating);
    mediaControlListener =
        (MediaControlListener) Preconditions.checkNotNull(builder.mediaControlListener);

    tapIntent = builder.tapIntent;

    albumArt = builder.albumArt;
    if (builder.customActions != null) {
      customActions = new ArrayList(builder.customActions);
    }

    volume = builder.volume;
  }

  public static MediaItemData$Builder builder() {
    return new MediaItemData$Builder();
  }

  @Override
  public final String toString() {
    // Artist and title appear only as truncated hashes of their hashCode, so their text is never
    // printed in logs.
    return MoreObjects.toStringHelper(getClass())
        .add("id", mediaItemId)
        .add("artist", StreamTimeline.getTruncatedHash(artistName.hashCode()))
        .add("song", StreamTimeline.getTruncatedHash(songTitle.hashCode()))
        .add("playing", playingState)
        .toString();
  }
}
