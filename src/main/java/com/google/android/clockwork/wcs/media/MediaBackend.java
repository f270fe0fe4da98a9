package com.google.android.clockwork.wcs.media;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Media backend interface.
 */
public interface MediaBackend extends Dumpable {

  /**
   * Adds a callback that is called whenever the active media item changes.
   */
  void subscribeToActiveMediaSession(ActiveMediaSessionChangedCallback callback);

  /**
   * Removes a callback that is called whenever the active media item changes.
   */
  void unsubscribeActiveMediaSession(ActiveMediaSessionChangedCallback callback);

  /**
   * Adds a callback that is called whenever the media playback state changes.
   */
  void subscribeToMediaPlaybackState(MediaPlaybackStateCallback callback);

  /**
   * Removes callback for media playback state.
   */
  void unsubscribeMediaPlaybackState(MediaPlaybackStateCallback callback);

  /**
   * Registers the media state listener to receive notifications.
   */
  void subscribeMediaStateListener(MediaStateListener listener);

  /**
   * Removes the media state listener.
   */
  void unsubscribeMediaStateListener(MediaStateListener listener);

  /**
   * Plays the active media item (i.e. this is equivalent to pressing the play button on the UI).
   */
  void play();

  /**
   * Pauses the active media item. This is equivalent to pressing the pause button on the UI.
   */
  void pause();

  /**
   * Skips to previous item on the active media item.
   */
  void skipToPrevious();

  /**
   * Skips to next item on the active media item.
   */
  void skipToNext();

  /**
   * Increases the media volume.
   */
  void increaseVolume();

  /**
   * Decreases the media volume.
   */
  void decreaseVolume();

  /**
   * Performs a play command on the item specified by the MediaItemId.
   */
  void play(MediaItemId itemId);

  /**
   * Performs a pause command on the item specified by the MediaItemId.
   */
  void pause(MediaItemId itemId);

  /**
   * Performs a skip to next command on the item specified by the MediaItemId.
   */
  void skipToNext(MediaItemId itemId);

  /**
   * Performs a skip to previous command on the item specified by the MediaItemId.
   */
  void skipToPrevious(MediaItemId itemId);

  /**
   * Performs a volume increase command on the item's stream specified by the MediaItemId.
   */
  void increaseVolume(MediaItemId itemId);

  /**
   * Performs a volume decrease command on the item's stream specified by the MediaItemId.
   */
  void decreaseVolume(MediaItemId itemId);

  /**
   * Performs a custom action with the extra parameters on the active media item.
   */
  void performCustomAction(String action, Bundle extras);

  /**
   * Performs a custom action with the extra parameters for a specific stream specified by the
   * MediaItemId.
   */
  void performCustomAction(MediaItemId itemId, String action, Bundle extras);

  /**
   * Returns the active MediaItemData, as tracked by the MediaControlManager class.
   */
  MediaItemData getActiveMediaItemData();

  /**
   * Retrieves a list of all MediaItemData associated with the specified package name.
   */
  ImmutableList<MediaItemData> getMediaItemDataListForPackage(String packageName);

  /**
   * Returns the Uri stored for the given token.
   */
  ListenableFuture<Uri> getUriFromToken(String token);

  /**
   * Sets whether auto-launch of media controls is enabled by the UI.
   */
  void enableAutoLaunch(boolean enableAutoLaunch);
}
