/*
 * Routes UI media commands and queries to a MediaControlManager and MediaStorage. Commands without
 * an item id go to the manager's active listener, while commands with an id go to the listener
 * stored in that item's record and are always posted to the UI executor. Play and pause without an
 * id also move to the main thread and set an interaction flag first. Subscriptions and queries
 * read or change the manager's collections and fields directly.
 */
package com.google.android.clockwork.wcs.media;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

/**
 * Implementation of the media backend, which forwards UI commands to the MediaControlManager.
 */
public final class MediaBackendImpl implements MediaBackend {
  public final MediaControlManager mediaControlManager;
  private final MediaStorage mediaStorage;
  /**
   * Supplies the UI executor that moves play, pause and every item-specific command onto the main
   * thread.
   */
  private final IExecutors executors;

  public MediaBackendImpl(
      MediaControlManager mediaControlManager,
      MediaStorage mediaStorage,
      IExecutors executors) {
    this.mediaControlManager = mediaControlManager;
    this.mediaStorage = mediaStorage;
    this.executors = executors;
  }

  @Override
  public void subscribeToActiveMediaSession(ActiveMediaSessionChangedCallback callback) {
    mediaControlManager.addActiveMediaSessionChangedCallback(callback);
  }

  @Override
  public void unsubscribeActiveMediaSession(ActiveMediaSessionChangedCallback callback) {
    // Subscribing goes through a manager method, but removal edits the manager's collection
    // directly, after a main-thread check.
    MediaControlManager manager = mediaControlManager;
    ThreadUtils.checkOnMainThread();
    manager.activeMediaSessionChangedCallbacks.remove(callback);
  }

  @Override
  public void subscribeToMediaPlaybackState(MediaPlaybackStateCallback callback) {
    mediaControlManager.addMediaPlaybackStateCallback(callback);
  }

  @Override
  public void unsubscribeMediaPlaybackState(MediaPlaybackStateCallback callback) {
    MediaControlManager manager = mediaControlManager;
    ThreadUtils.checkOnMainThread();
    manager.mediaPlaybackStateCallbacks.remove(callback);
  }

  @Override
  public void subscribeMediaStateListener(MediaStateListener listener) {
    // State listeners are added and removed with no thread check, unlike the callback
    // subscriptions above.
    mediaControlManager.mediaStateListeners.add(listener);
  }

  @Override
  public void unsubscribeMediaStateListener(MediaStateListener listener) {
    mediaControlManager.mediaStateListeners.remove(listener);
  }

  @Override
  public void play() {
    performPlayPauseToggleOnMainThread(MediaControlListener::onPlay);
  }

  private void performPlayPauseToggleOnMainThread(ListenerConsumer<MediaControlListener> action) {
    // When already on the main thread, the flag and the command both happen before this call
    // returns; otherwise they are posted to the UI executor and this returns at once.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      performPlayPauseToggle(action);
    } else {
      executors.getUiExecutor().execute(new WrappedCwRunnable(
          "MediaBackend.performPlayPause",
          () -> performPlayPauseToggle(action)));
    }
  }

  public void performPlayPauseToggle(ListenerConsumer<MediaControlListener> action) {
    ThreadUtils.checkOnMainThread();
    MediaControlManager manager = mediaControlManager;
    ThreadUtils.checkOnMainThread();
    // Set before dispatch so the manager records that the latest interaction with the top item
    // came through the media controls app; only play and pause without an id set it.
    manager.topItemLastInteractionInMediaControlsApp = true;
    callListenerApi(action);
  }

  @Override
  public void pause() {
    performPlayPauseToggleOnMainThread(MediaControlListener::onPause);
  }

  @Override
  public void skipToPrevious() {
    // Unlike play and pause, this and the other id-less commands below call the active listener on
    // the caller's thread and leave the interaction flag untouched.
    callListenerApi(MediaControlListener::onSkipToPrevious);
  }

  @Override
  public void skipToNext() {
    callListenerApi(MediaControlListener::onSkipToNext);
  }

  @Override
  public void increaseVolume() {
    // Increase passes 3 and decrease passes 1 as the volume action, both to the active listener.
    callListenerApi(
        listener -> listener.onAdjustVolume(3));
  }

  @Override
  public void decreaseVolume() {
    callListenerApi(
        listener -> listener.onAdjustVolume(1));
  }

  @Override
  public void play(MediaItemId itemId) {
    // Item-specific commands never run inline; each is posted to the UI executor even when called
    // from the main thread, so the listener runs after this method returns.
    performListenerActionOnMainThread(itemId, MediaControlListener::onPlay);
  }

  @Override
  public void pause(MediaItemId itemId) {
    performListenerActionOnMainThread(itemId, MediaControlListener::onPause);
  }

  @Override
  public void skipToNext(MediaItemId itemId) {
    performListenerActionOnMainThread(itemId, MediaControlListener::onSkipToNext);
  }

  @Override
  public void skipToPrevious(MediaItemId itemId) {
    performListenerActionOnMainThread(itemId, MediaControlListener::onSkipToPrevious);
  }

  @Override
  public void increaseVolume(MediaItemId itemId) {
    performListenerActionOnMainThread(itemId, listener -> listener.onAdjustVolume(3));
  }

  @Override
  public void decreaseVolume(MediaItemId itemId) {
    performListenerActionOnMainThread(itemId, listener -> listener.onAdjustVolume(1));
  }

  @Override
  public void performCustomAction(String action, Bundle extras) {
    callListenerApi(listener -> listener.onCustomAction(action, extras));
  }

  @Override
  public void performCustomAction(MediaItemId itemId, String action, Bundle extras) {
    // Checked on the caller's thread, so a null action throws here rather than inside the posted
    // task; the id-less overload has no such check.
    Preconditions.checkNotNull(action);
    performListenerActionOnMainThread(itemId, listener -> listener.onCustomAction(action, extras));
  }

  @Override
  public MediaItemData getActiveMediaItemData() {
    MediaControlManager manager = mediaControlManager;
    ThreadUtils.checkOnMainThread();
    // May be null when the manager has no top item; that case is logged with its own event type
    // and still returned.
    MediaItemData mediaItemData = manager.getTopDataItem();

    if (mediaItemData == null) {
      LogUtil.logDOrNotUser("MediaControlManager", "%s",
          MediaControlBackendEventType.MEDIA_MANAGER_GET_NULL_TOP_ITEM);
    } else {
      LogUtil.logDOrNotUser("MediaControlManager", "%s - %s",
          MediaControlBackendEventType.MEDIA_MANAGER_GET_NONNULL_TOP_ITEM,
          mediaItemData.toString());
    }
    return mediaItemData;
  }

  @Override
  public ImmutableList<MediaItemData> getMediaItemDataListForPackage(String packageName) {
    MediaControlManager manager = mediaControlManager;
    ThreadUtils.checkOnMainThread();
    ImmutableList.Builder builder = ImmutableList.builder();
    for (Map.Entry<MediaItemId, MediaItemRecord> entry :
        manager.mediaItemDataList.entrySet()) {
      // TextUtils.equals treats two nulls as equal, so a null packageName matches ids with a null
      // package; no match yields an empty list.
      if (TextUtils.equals(packageName, entry.getKey().packageName)) {
        builder.add(entry.getValue().mediaItemData);
      }
    }
    return builder.build();
  }

  @Override
  public ListenableFuture<Uri> getUriFromToken(String token) {
    // The storage lookup runs synchronously on the caller's thread; the result is only wrapped in
    // an already-completed future.
    return Futures.immediateFuture(mediaStorage.getUriFromToken(token));
  }

  @Override
  public void dumpState(IndentingPrintWriter pw, boolean dumpData) {
    mediaControlManager.dumpState(pw, dumpData);
  }

  @Override
  public void enableAutoLaunch(boolean enableAutoLaunch) {
    mediaControlManager.autoLaunchEnabledByUI = enableAutoLaunch;
  }

  private void callListenerApi(ListenerConsumer<MediaControlListener> action) {
    // The manager picks the active listener; with none, the command is logged and dropped rather
    // than queued.
    MediaControlListener listener = mediaControlManager.getActiveMediaControlListener();
    if (listener != null) {
      action.apply(listener);
    } else {
      LogUtil.logE("MediaBackend", "attempting to perform ui action with undefined media control listener");
    }
  }

  /**
   * Runs the action on the UI thread against the media control listener of the given item, if it
   * has one.
   */
  private void performListenerActionOnMainThread(MediaItemId itemId,
      ListenerConsumer<MediaControlListener> action) {
    executors.getUiExecutor().execute(new WrappedCwRunnable(
        "MediaBackend.performListenerAction",
        () -> {
          ThreadUtils.checkOnMainThread();
          MediaControlManager manager = mediaControlManager;

          MediaControlListener listener;
          // An unknown item id and a record without a listener are handled alike: an error is
          // logged and the action is skipped.
          if (!manager.mediaItemDataList.containsKey(itemId)) {
            listener = null;
          } else {
            listener = manager.mediaItemDataList.get(itemId).mediaControlListener;
          }
          if (listener != null) {
            action.apply(listener);
          } else {
            LogUtil.logE("MediaBackend", "attempting to perform ui action with undefined media control "
                + "listener");
          }
        })
    );
  }
}
