package com.google.android.clockwork.home.media;

import android.app.PendingIntent;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Builder responsible for setting and building a MediaItemData object. The media item id, artist
 * name, song title, application label and media control listener must be set, and both
 * setSupportsPrevious and setSupportsNext must be called, in order to build. The rating defaults to
 * RATING_NOT_THUMBS and the playing state to STATE_UNKNOWN.
 */
public final class MediaItemData$Builder {
  public MediaControlListener mediaControlListener;
  public MediaItemId mediaItemId;
  public String artistName;
  public String songTitle;
  public String applicationLabel;
  public BitmapDrawable albumArt;
  public PendingIntent tapIntent;
  public MediaItemData$ThumbRating rating;
  public List customActions;
  public MediaItemData$PlayingState playingState;
  public boolean supportsPrevious;
  public boolean supportsNext;
  public float volume;
  public boolean reserveSpaceForPrevious;
  public boolean reserveSpaceForNext;

  /**
   * These flags record whether each setter was called, since false is both a valid value and the
   * field default.
   */
  private boolean setSupportsPrevious;
  private boolean setSupportsNext;

  public MediaItemData$Builder() {
    playingState = MediaItemData$PlayingState.STATE_UNKNOWN;
    rating = MediaItemData$ThumbRating.RATING_NOT_THUMBS;
    // Without an explicit volume, -1 passes through unchanged to MediaItemData.volume.
    volume = -1.0F;
  }

  /**
   * STATE_UNKNOWN cannot be set through this method; it is only the default.
   */
  public final MediaItemData$Builder setPlaying(boolean playing) {
    if (!playing) {
      playingState = MediaItemData$PlayingState.STATE_PAUSED;
    } else {
      playingState = MediaItemData$PlayingState.STATE_PLAYING;
    }
    return this;
  }

  /** Sets whether the item supports skipping to the previous track. Must be called before build. */
  public final MediaItemData$Builder setSupportsPrevious(boolean supportsPrevious) {
    this.supportsPrevious = supportsPrevious;
    setSupportsPrevious = true;
    return this;
  }

  /** Sets whether the item supports skipping to the next track. Must be called before build. */
  public final MediaItemData$Builder setSupportsNext(boolean supportsNext) {
    this.supportsNext = supportsNext;
    setSupportsNext = true;
    return this;
  }

  /**
   * The list is created on first use, so an item with no actions keeps a null list.
   */
  final MediaItemData$Builder addCustomAction(CustomActionData customAction) {
    if (customActions == null) {
      customActions = new ArrayList();
    }
    customActions.add(customAction);
    return this;
  }

  /**
   * Only the id, the listener and the two supports flags are checked here. A null artist, title or
   * label still throws, but from the MediaItemData constructor.
   */
  public final MediaItemData build() {
    Preconditions.checkNotNull(mediaItemId);
    Preconditions.checkNotNull(mediaControlListener);
    Preconditions.checkArgument(setSupportsPrevious);
    Preconditions.checkArgument(setSupportsNext);
    return new MediaItemData(this);
  }
}
