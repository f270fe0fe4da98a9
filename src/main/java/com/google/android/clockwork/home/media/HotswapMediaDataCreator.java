/*
 * Forwards media-control calls to whichever MediaControlDataCreator is held in the public
 * mediaCreatorImpl field, so the implementation behind this object can change by assigning that
 * field. Every method checks first that it runs on the main thread. The listener and remote
 * session callback are kept in public fields as well as passed to the current implementation. Bulk
 * deletion also records an event on the stream timeline before it is forwarded.
 */
package com.google.android.clockwork.home.media;

import android.app.PendingIntent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;

import java.util.List;

/**
 * Delegates to a media creator impl that can be swapped out.
 */
public final class HotswapMediaDataCreator implements MediaControlDataCreator {
  public final MediaControlDataCreatorFactory mediaControlDataCreatorFactory;
  public final PendingIntent startNativeMediaControlsIntent;
  public final StreamTimeline timeline;

  /**
   * When this is null, createAndPostMediaControlData returns without posting anything; the other
   * forwarding methods call it without a null test, so it must be set before they are used.
   */
  public MediaControlDataCreator mediaCreatorImpl;
  public MediaControlListener mediaControlListener;
  public RemoteSessionCallback remoteSessionCallback;

  public HotswapMediaDataCreator(
      MediaControlDataCreatorFactory mediaControlDataCreatorFactory,
      PendingIntent startNativeMediaControlsIntent,
      StreamTimeline timeline) {
    this.mediaControlDataCreatorFactory = mediaControlDataCreatorFactory;
    this.startNativeMediaControlsIntent = startNativeMediaControlsIntent;
    this.timeline = timeline;
  }

  @Override
  public void createAndPostMediaControlData(
      String title,
      String tickerText,
      String timeTextStart,
      String timeTextEnd,
      BitmapDrawable albumArt,
      boolean hasPrevious,
      MediaItemData$ThumbRating thumbRating,
      int playState,
      List additionalActions,
      List compactActionIndices,
      long duration,
      String albumTitle,
      boolean shouldShowVolume,
      String sessionTag,
      String sessionPackage,
      boolean isSpeechSession,
      int uxMode,
      boolean useMediaBitmapIcons,
      boolean supportsSkipTo,
      float progress,
      Handler handler) {
    // The thread check runs before the null test, so a call from the wrong thread is caught even
    // when no implementation is set.
    ThreadUtils.checkOnMainThread();
    if (mediaCreatorImpl == null) {
      return;
    }

    mediaCreatorImpl.createAndPostMediaControlData(
        title,
        tickerText,
        timeTextStart,
        timeTextEnd,
        albumArt,
        hasPrevious,
        thumbRating,
        playState,
        additionalActions,
        compactActionIndices,
        duration,
        albumTitle,
        shouldShowVolume,
        sessionTag,
        sessionPackage,
        isSpeechSession,
        uxMode,
        useMediaBitmapIcons,
        supportsSkipTo,
        progress,
        handler);
  }

  @Override
  public void deleteItem(String albumArtHash) {
    ThreadUtils.checkOnMainThread();
    mediaCreatorImpl.deleteItem(albumArtHash);
  }

  @Override
  public void deleteAllItems() {
    ThreadUtils.checkOnMainThread();
    // The timeline event is added before forwarding, so it is recorded even if the
    // implementation's deletion fails.
    timeline.add(StreamTimelineEventType.MEDIA_CREATOR_DELETE_HOTSWAP_ITEM);
    mediaCreatorImpl.deleteAllItems();
  }

  @Override
  public void setMediaControlListener(MediaControlListener listener) {
    ThreadUtils.checkOnMainThread();
    // The listener is stored here as well as on the current implementation, so the latest one
    // stays readable from this object.
    this.mediaControlListener = listener;
    this.mediaCreatorImpl.setMediaControlListener(listener);
  }

  @Override
  public void setRemoteSessionCallback(RemoteSessionCallback callback) {
    ThreadUtils.checkOnMainThread();
    // Same pattern as the listener: the callback is kept here and passed to the current
    // implementation.
    this.remoteSessionCallback = callback;
    this.mediaCreatorImpl.setRemoteSessionCallback(callback);
  }

  /**
   * Does nothing; the current implementation is not destroyed through this method.
   */
  @Override
  public void destroy() {}
}
