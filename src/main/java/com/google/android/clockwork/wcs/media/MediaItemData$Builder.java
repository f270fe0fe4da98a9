package com.google.android.clockwork.wcs.media;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for building {@link MediaItemData} instances.
 */
public final class MediaItemData$Builder {

  public MediaItemId mediaItemId;
  public String artistName;
  public String songTitle;
  public String applicationLabel;
  /**
   * Defaults to STATE_UNKNOWN, so the non-null check passes even if setPlaying is never
   * called.
   */
  public MediaItemData$PlayingState playingState = MediaItemData$PlayingState.STATE_UNKNOWN;
  public boolean supportsPrevious;
  public boolean supportsNext;
  public boolean reserveSpaceForPrevious;
  public boolean reserveSpaceForNext;
  public PendingIntent tapIntent;
  public String albumArtToken;
  public String appIconToken;
  public List<CustomActionData> customActions;
  /**
   * These defaults stay in place when a field is not set, and the converter passes them on
   * unchanged.
   */
  public long duration = -1L;
  public long position = -1L;
  public long lastPositionUpdateTime = 0L;
  public float playbackSpeed = 1f;
  public float volume = -1f;
  public boolean notificationsAreDataSource;
  public boolean watchAppAutoLaunchEnabled;
  public String watchAppAutoLaunchExtra;
  public String mediaUri;
  public Bundle wearMediaBundle;
  /**
   * These record whether the setters were called, since build() requires both even when the value
   * is false. Writing the public fields directly does not set them.
   */
  private boolean setSupportsPrevious;
  private boolean setSupportsNext;

  public MediaItemData$Builder() {
  }

  /**
   * Sets the playing state of the media item.
   */
  public void setPlaying(boolean isPlaying) {
    if (isPlaying) {
      this.playingState = MediaItemData$PlayingState.STATE_PLAYING;
    } else {
      this.playingState = MediaItemData$PlayingState.STATE_PAUSED;
    }
  }

  public void setSupportsPrevious(boolean supportsPrevious) {
    this.supportsPrevious = supportsPrevious;
    this.setSupportsPrevious = true;
  }

  public void setSupportsNext(boolean supportsNext) {
    this.supportsNext = supportsNext;
    this.setSupportsNext = true;
  }

  /**
   * Adds a custom action to the list of custom actions in the media session.
   */
  public void addCustomAction(CustomActionData action) {
    // Created on first add, so a builder with no actions leaves customActions null.
    if (customActions == null) {
      customActions = new ArrayList<>();
    }
    customActions.add(action);
  }

  /**
   * Returns a new media item.
   * @return The newly created media item.
   */
  public MediaItemData build() {
    // A missing id throws NullPointerException, and an unset supports flag throws
    // IllegalArgumentException. The remaining required fields are checked by the MediaItemData
    // constructor.
    Preconditions.checkNotNull(mediaItemId);
    Preconditions.checkArgument(setSupportsPrevious);
    Preconditions.checkArgument(setSupportsNext);
    return new MediaItemData(this);
  }
}
