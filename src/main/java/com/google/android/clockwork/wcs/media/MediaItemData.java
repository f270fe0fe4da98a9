package com.google.android.clockwork.wcs.media;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable metadata about a media item on the phone (e.g. a playing song).
 */
public final class MediaItemData {

  /** The media item ID. */
  public final MediaItemId mediaItemId;

  /**
   * The artist who recorded the track. Must not be null.
   */
  public final String artistName;

  /**
   * The sound recording name. Must not be null.
   */
  public final String songTitle;

  /** The playing state of the media item. Must not be null. */
  public MediaItemData$PlayingState playingState;

  /** The duration of the media item in milliseconds. */
  public final long duration;

  public final String applicationLabel;
  public final long position;
  public final long lastPositionUpdateTime;
  public final float playbackSpeed;
  public final String albumArtToken;
  public final String appIconToken;
  public List<CustomActionData> customActions;
  public final boolean supportsPrevious;
  public final boolean supportsNext;
  public final boolean reserveSpaceForPrevious;
  public final boolean reserveSpaceForNext;
  public final float volume;
  public final PendingIntent tapIntent;
  public final boolean watchAppAutoLaunchEnabled;
  public final String watchAppAutoLaunchExtra;
  public final String mediaUri;
  public final Bundle wearMediaBundle;
  public final boolean notificationsAreDataSource;

  /**
   * Throws NullPointerException if the id, artist, song, label or playing state is null. Every
   * other field is copied as given, nulls included.
   */
  public MediaItemData(MediaItemData$Builder builder) {
    mediaItemId = Preconditions.checkNotNull(builder.mediaItemId);
    artistName = Preconditions.checkNotNull(builder.artistName);
    songTitle = Preconditions.checkNotNull(builder.songTitle);
    applicationLabel = Preconditions.checkNotNull(builder.applicationLabel);
    playingState = Preconditions.checkNotNull(builder.playingState);
    supportsPrevious = builder.supportsPrevious;
    supportsNext = builder.supportsNext;
    reserveSpaceForPrevious = builder.reserveSpaceForPrevious;
    reserveSpaceForNext = builder.reserveSpaceForNext;
    tapIntent = builder.tapIntent;
    albumArtToken = builder.albumArtToken;
    appIconToken = builder.appIconToken;
    // The list is copied, so later addCustomAction calls on the builder do not reach this
    // item. A null builder list leaves customActions null.
    if (builder.customActions != null) {
      customActions = new ArrayList<>(builder.customActions);
    }
    duration = builder.duration;
    position = builder.position;
    lastPositionUpdateTime = builder.lastPositionUpdateTime;
    playbackSpeed = builder.playbackSpeed;
    volume = builder.volume;
    notificationsAreDataSource = builder.notificationsAreDataSource;
    watchAppAutoLaunchEnabled = builder.watchAppAutoLaunchEnabled;
    watchAppAutoLaunchExtra = builder.watchAppAutoLaunchExtra;
    mediaUri = builder.mediaUri;
    wearMediaBundle = builder.wearMediaBundle;
  }

  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(getClass());
    helper.add("id", mediaItemId);
    // Artist and song are logged only as short hashes, so the names themselves never appear in the
    // output.
    helper.add("artist", getTruncatedHash(artistName.hashCode()));
    helper.add("song", getTruncatedHash(songTitle.hashCode()));
    helper.add("playing", playingState);
    return helper.toString();
  }

  /**
   * Keeps at most the first six hex digits of the hash. For example, 0x1a2b3c4d gives "1a2b3c", -1
   * gives "ffffff", and 0xff gives "ff" because toHexString drops leading zeros.
   */
  public static String getTruncatedHash(int hash) {
    String hex = Integer.toHexString(hash);
    int prefixLength = Math.min(hex.length(), 6);
    return hex.substring(0, prefixLength);
  }

  public static MediaItemData$Builder builder() {
    return new MediaItemData$Builder();
  }
}
