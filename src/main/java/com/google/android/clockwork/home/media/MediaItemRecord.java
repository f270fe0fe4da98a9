package com.google.android.clockwork.home.media;

/**
 * Bookkeeping for a media item: its {@code MediaItemData} together with timing and autolaunch
 * details.
 */
public final class MediaItemRecord {
  /**
   * Stays null until set elsewhere.
   */
  public String cantAutoLaunchReason;

  /* package */ MediaItemRecord(long timeCreatedOrUpdated, MediaItemData mediaItemData) {
    this.mediaItemData = mediaItemData;
    this.lastUpdatedTime = timeCreatedOrUpdated;
  }

  /** The {@link MediaItemData} associated with this {@link MediaItemRecord}. */
  public MediaItemData mediaItemData;

  /** Tracks when this item was last updated. */
  public long lastUpdatedTime;

  /** Tracks when this item last started playing. */
  public long lastStartedPlaying;

  /** Tracks whether we have tried to autolaunch this item. */
  public boolean triedToAutolaunch;
}
