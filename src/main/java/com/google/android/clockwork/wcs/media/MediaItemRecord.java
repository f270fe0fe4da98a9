package com.google.android.clockwork.wcs.media;

/**
 * A structure class to hold onto MediaItemData and the time it was last updated.
 */
public final class MediaItemRecord {
  public MediaItemData mediaItemData;
  public long lastUpdatedTime;
  public MediaControlListener mediaControlListener;
  public long lastStartedPlaying;
  public String cantAutoLaunchReason;
  public boolean triedToAutolaunch;

  /**
   * postTimeMs becomes lastUpdatedTime. lastStartedPlaying, cantAutoLaunchReason and
   * triedToAutolaunch start at 0, null and false.
   */
  public MediaItemRecord(long postTimeMs, MediaItemData mediaItemData,
      MediaControlListener mediaControlListener) {
    this.mediaItemData = mediaItemData;
    this.lastUpdatedTime = postTimeMs;
    this.mediaControlListener = mediaControlListener;
  }
}
