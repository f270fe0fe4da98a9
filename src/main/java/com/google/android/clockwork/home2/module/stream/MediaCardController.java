/*
 * Holds the media session state that a MediaCard shares with its callback: the context, the
 * current MediaController and its token, and the update hook the card installs. A single
 * MediaController.Callback, built once in the constructor, is registered on whichever controller
 * the card binds. Each of its overrides calls the base method and then updateContents, which
 * forwards to mUpdateCallback.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/** Media card controller. */
public final class MediaCardController {

  /**
   * This callback is reused across successive MediaControllers, so it must be unregistered from
   * the old one before it is registered on another.
   */
  final MediaController.Callback mMediaControllerCallback;
  final Context mContext;
  MediaController mMediaController;
  MediaSession.Token mToken;
  /**
   * Set by MediaCard's constructor to that card's updateContents.
   */
  MediaCardController.UpdateCallback mUpdateCallback;

  public interface UpdateCallback {
    void updateContents();
  }

  public MediaCardController(Context context) {
    mContext = context;
    mMediaControllerCallback =
        new MediaController.Callback() {
          @Override
          public void onSessionDestroyed() {
            super.onSessionDestroyed();
            updateContents();
          }

          @Override
          public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
            updateContents();
          }

          @Override
          public void onPlaybackStateChanged(PlaybackState state) {
            super.onPlaybackStateChanged(state);
            updateContents();
          }

          @Override
          public void onMetadataChanged(MediaMetadata metadata) {
            super.onMetadataChanged(metadata);
            updateContents();
          }

          @Override
          public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            super.onQueueChanged(queue);
            updateContents();
          }

          @Override
          public void onQueueTitleChanged(CharSequence title) {
            super.onQueueTitleChanged(title);
            updateContents();
          }

          @Override
          public void onExtrasChanged(Bundle extras) {
            super.onExtrasChanged(extras);
            updateContents();
          }

          @Override
          public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            super.onAudioInfoChanged(info);
            updateContents();
          }
        };
  }

  void updateContents() {
    // Session events that arrive before the card sets mUpdateCallback are dropped.
    if (mUpdateCallback != null) {
      mUpdateCallback.updateContents();
    }
  }
}
