package com.google.android.libraries.wear.wcs.client.media;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;


/**
 * Interface describing all operations on MediaControlService that are exposed
 * by this SDK.
 */
public interface MediaControlClient {
  /**
   * Client identifier. It is a different string from CLIENT_NAME "MediaControlClient" in the
   * configuration.
   */
  public static final String ID = "MediaControl";

  /**
   * Retrieves the highest supported API version for this client.
   */
  public int getLocalApiVersion();

  /**
   * Retrieves the API version the current connected service supports.
   */
  public ListenableFuture<Integer> getRemoteApiVersion();

  /**
   * Asks the media control service to play.
   */
  ListenableFuture<Integer> play();
  /**
   * Asks the media control service to pause.
   */
  ListenableFuture<Integer> pause();
  /**
   * Asks the media control service to skip to the next item.
   */
  ListenableFuture<Integer> skipToNext();
  /**
   * Asks the media control service to skip to the previous item.
   */
  ListenableFuture<Integer> skipToPrevious();
  /**
   * Asks the media control service to perform a custom action.
   *
   * @param customAction the custom action.
   * @param extras extras passed along with the custom action.
   */
  ListenableFuture<Integer> performCustomAction(String customAction, Bundle extras);
  /**
   * Asks the media control service to increase the volume.
   */
  ListenableFuture<Integer> increaseVolume();
  /**
   * Asks the media control service to decrease the volume.
   */
  ListenableFuture<Integer> decreaseVolume();
  /**
   * Asks the media control service to set the volume.
   * Input values that are out of range [0,1] will be rejected with
   * {@link MediaControlApiResult#INVALID_VOLUME}.
   *
   * @param volumePercent Within the range of [0,1] represents the fraction of the total volume to
   *   be set.
   */
  ListenableFuture<Integer> setVolumeTo(float volumePercent);
  /**
   * Enables or disables auto launch on the media control service.
   */
  ListenableFuture<Integer> enableAutoLaunch(boolean autoLaunch);

  // Listeners and Handles

  /**
   * Requests the active Media Session's info.
   */
  ListenableFuture<MediaSessionInfo> getActiveMediaSession();

  /**
   * Subscribes to information about the active Media Session.
   * @see MediaSessionInfo
   *
   * @param listener an ActiveMediaSessionListener instance.
   */
  ListenableFuture<Integer> subscribeToActiveMediaSession(ActiveMediaSessionListener listener);

  /**
   * Unsubscribe an {@link ActiveMediaSessionListener} and unregister
   * this {@link ActiveMediaSessionListener} from notifications.
   *
   * @param listener listener to unsubscribe
   * @return status code indicating success or error.
   */
  ListenableFuture<Integer> unsubscribeActiveMediaSession(ActiveMediaSessionListener listener);

  /**
   * Subscribes to receive callbacks when the playback state of the active Media Session changes.
   *
   * @param listener a MediaPlaybackStateListener instance.
   */
  ListenableFuture<Integer> subscribeToMediaPlaybackState(MediaPlaybackStateListener listener);

  /**
   * Unsubscribes a {@link MediaPlaybackStateListener} and unregisters this
   * {@link MediaPlaybackStateListener} from notifications.
   *
   * @param listener listener to unsubscribe
   */
  ListenableFuture<Integer> unsubscribeMediaPlaybackState(MediaPlaybackStateListener listener);

  /**
   * Resolves the {@link Uri} for the given token.
   *
   * @param tokenString the token to resolve
   */
  ListenableFuture<Uri> getUriFromToken(String tokenString);
}
