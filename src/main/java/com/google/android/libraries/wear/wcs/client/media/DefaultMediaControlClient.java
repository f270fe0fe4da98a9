package com.google.android.libraries.wear.wcs.client.media;

import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback;
import com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback$Stub;
import com.google.android.clockwork.wcs.api.media.MediaControlApi;
import com.google.android.clockwork.wcs.api.media.MediaControlApi$Stub;
import com.google.android.clockwork.wcs.api.media.TokenToUriCallback;
import com.google.android.clockwork.wcs.api.media.TokenToUriCallback$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.CommonUtils;
import unnamed.NamedRunnable;

/**
 * Implementation of {@link MediaControlClient} using RPC.
 */
final class DefaultMediaControlClient extends Client<MediaControlApi> implements
    MediaControlClient {
  private static final String TAG = "DefaultMediaControlClient";

  /**
   * The same key must be used to register and to unregister. Each key names one of the two
   * service-side subscriptions.
   */
  private static final ListenerKey ACTIVE_MEDIA_SESSION_LISTENER_KEY =
      new ListenerKey("wcs.sdk.media.active_media_session_listener");
  private static final ListenerKey MEDIA_PLAYBACK_STATE_LISTENER_KEY =
      new ListenerKey("wcs.sdk.media.media_playback_state_listener");

  /** Used to post all listener callbacks to the main thread. */
  private final ListeningExecutorService uiExecutorService;

  // Middleman listener registered with the service; forwards its calls to the real listeners on
  // the main thread.
  private com.google.android.clockwork.wcs.api.media.ActiveMediaSessionListener$Stub
      activeMediaSessionListenerForService;
  // Middleman listener registered with the service; forwards its calls to the real listeners on
  // the main thread.
  private com.google.android.clockwork.wcs.api.media.MediaPlaybackStateListener$Stub
      mediaPlaybackStateListenerForService;

  // Also used as the lock when iterating over the listeners.
  final Set<ActiveMediaSessionListener> activeMediaSessionListeners =
      Collections.synchronizedSet(new HashSet<ActiveMediaSessionListener>());
  // Also used as the lock when iterating over the listeners.
  final Set<MediaPlaybackStateListener> mediaPlaybackStateListeners =
      Collections.synchronizedSet(new HashSet<MediaPlaybackStateListener>());

  /**
   * Constructs {@link DefaultMediaControlClient} with the given configuration.
   *
   * @param configuration the configuration used by {@link DefaultMediaControlClient}
   * @param connectionManager the connection manager used by {@link DefaultMediaControlClient}
   * @param uiExecutorService executor service to execute task on UI thread.
   */
  public DefaultMediaControlClient(ClientConfiguration configuration,
      ConnectionManager connectionManager, ListeningExecutorService uiExecutorService) {
    super(configuration, connectionManager, MediaControlApi$Stub::asInterface,
        MediaControlApi::getApiVersion);
    this.uiExecutorService = uiExecutorService;
    // The service is handed these two stubs on subscribe and on unsubscribe. They are only
    // assigned here, so the same binder object is both registered and unregistered.
    initializeServiceListeners();
  }

  /**
   * Constructs translation listeners for {@link ActiveMediaSessionListener} and {@link
   * MediaPlaybackStateListener} to run the client listeners on the client application's main
   * thread.
   */
  private void initializeServiceListeners() {
    // One stub serves all local listeners and fans each service event out to every listener in the
    // set.
    activeMediaSessionListenerForService =
        new com.google.android.clockwork.wcs.api.media.ActiveMediaSessionListener$Stub() {
          @Override
          public void onActiveSessionChanged(final MediaSessionInfo activeMediaSessionInfo) {
            // Iterating through activeMediaSessionListeners requires locking.
            synchronized (activeMediaSessionListeners) {
              // The set lock is held for the whole loop, so subscribe and unsubscribe wait until
              // every task has been run or posted.
              for (final ActiveMediaSessionListener listener : activeMediaSessionListeners) {
                // Each listener gets its own task. The calling order follows the HashSet, which
                // leaves it unspecified.
                runOnMainThread(
                    new NamedRunnable("DefaultMediaControlClient#onActiveSessionChanged",
                        () -> listener.onActiveMediaSessionChanged(activeMediaSessionInfo)));
              }
            }
          }

          @Override
          public void onAllSessionsRemoved() {
            // Iterating through activeMediaSessionListeners requires locking.
            synchronized (activeMediaSessionListeners) {
              for (final ActiveMediaSessionListener listener : activeMediaSessionListeners) {
                runOnMainThread(
                    new NamedRunnable("DefaultMediaControlClient#onAllSessionsRemoved",
                        listener::onAllSessionsRemoved));
              }
            }
          }
        };

    // Same fan-out as above, for playback-state events. Its listener set and lock are separate.
    mediaPlaybackStateListenerForService =
        new com.google.android.clockwork.wcs.api.media.MediaPlaybackStateListener$Stub() {
          @Override
          public void onPlaying() {
            // Iterating through mediaPlaybackStateListeners requires locking.
            synchronized (mediaPlaybackStateListeners) {
              for (final MediaPlaybackStateListener listener : mediaPlaybackStateListeners) {
                runOnMainThread(
                    new NamedRunnable("DefaultMediaControlClient#PlaybackStateListenerOnPlaying",
                        listener::onPlaying));
              }
            }
          }

          @Override
          public void onPaused(
              final boolean isLocal, final boolean retryNeeded, final boolean openDeviceExists) {
            // Iterating through mediaPlaybackStateListeners requires locking.
            synchronized (mediaPlaybackStateListeners) {
              for (final MediaPlaybackStateListener listener : mediaPlaybackStateListeners) {
                runOnMainThread(
                    new NamedRunnable("DefaultMediaControlClient#PlaybackStateListenerOnPaused",
                        () -> listener.onPaused(isLocal, retryNeeded, openDeviceExists)));
              }
            }
          }
        };
  }

  /**
   * Runs inline when already on the main looper, so a listener may run while the caller still
   * holds the listener-set lock. From any other thread, such as a binder thread, the task is
   * posted to uiExecutorService.
   */
  void runOnMainThread(NamedRunnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      uiExecutorService.execute(task);
    }
  }

  /**
   * EXECUTED and INVALID_VOLUME pass through. Every other service code becomes UNKNOWN_ERROR, so
   * callers only ever see the three MediaControlApiResult values.
   */
  private static int convertApiStatusToResult(int status) {
    switch (status) {
      case MediaControlApiResult.EXECUTED:
        return MediaControlApiResult.EXECUTED;
      case MediaControlApiResult.INVALID_VOLUME:
        return MediaControlApiResult.INVALID_VOLUME;
      case MediaControlApiResult.UNKNOWN_ERROR:
      default:
        return MediaControlApiResult.UNKNOWN_ERROR;
    }
  }

  @Override
  public ListenableFuture<Integer> setVolumeTo(final float volumePercent) {
    // Both bounds are inclusive, so 0.0 and 1.0 are sent on. A value such as 1.01 or -0.1 returns
    // INVALID_VOLUME at once, without contacting the service.
    if (volumePercent < 0.0 || volumePercent > 1.0) {
      return CommonUtils.immediateFuture(MediaControlApiResult.INVALID_VOLUME);
    }

    return execute(api -> convertApiStatusToResult(api.setVolumeTo(volumePercent)));
  }

  /**
   * Subscriptions are counted locally. Only the first listener causes a service call.
   */
  @Override
  public ListenableFuture<Integer> subscribeToActiveMediaSession(
      final ActiveMediaSessionListener listener) {
    // The emptiness check, the add and the registration decision share one lock. Two concurrent
    // first subscribers therefore cannot both register or both skip.
    synchronized (activeMediaSessionListeners) {
      // Notify MediaControl only when the first listener is added.
      boolean isFirstListener = activeMediaSessionListeners.isEmpty();
      // Adding a listener that is already present leaves the set unchanged and returns EXECUTED.
      activeMediaSessionListeners.add(listener);
      // The listener stays in the set whatever result registration later reports.
      if (isFirstListener) {
        return registerListener(ACTIVE_MEDIA_SESSION_LISTENER_KEY,
            api -> convertApiStatusToResult(
                api.subscribeToActiveMediaSession(activeMediaSessionListenerForService)));
      } else {
        // There was already another listener; no need to register service listener with
        // MediaControlApi
        return CommonUtils.immediateFuture(MediaControlApiResult.EXECUTED);
      }
    }
  }

  /**
   * Mirrors subscribeToActiveMediaSession, with its own set, lock and key.
   */
  @Override
  public ListenableFuture<Integer> subscribeToMediaPlaybackState(
      MediaPlaybackStateListener listener) {
    synchronized (mediaPlaybackStateListeners) {
      // Notify MediaControl only when the first listener is added.
      boolean isFirstListener = mediaPlaybackStateListeners.isEmpty();
      mediaPlaybackStateListeners.add(listener);
      if (isFirstListener) {
        return registerListener(MEDIA_PLAYBACK_STATE_LISTENER_KEY,
            api -> convertApiStatusToResult(
                api.subscribeToMediaPlaybackState(mediaPlaybackStateListenerForService)));
      } else {
        // There was already another listener; no need to register service listener with
        // MediaControlApi
        return CommonUtils.immediateFuture(MediaControlApiResult.EXECUTED);
      }
    }
  }

  @Override
  public ListenableFuture<Integer> unsubscribeActiveMediaSession(
      final ActiveMediaSessionListener listener) {
    synchronized (activeMediaSessionListeners) {
      // Removing a listener that was never added changes nothing. If the set is then empty, the
      // service is still asked to unregister.
      activeMediaSessionListeners.remove(listener);

      // Notify MediaController only if the last listener was removed.
      // MediaPlaybackStateListener are to be unsubscribed separately.
      if (activeMediaSessionListeners.isEmpty()) {
        return unregisterListener(ACTIVE_MEDIA_SESSION_LISTENER_KEY,
            api -> convertApiStatusToResult(
                api.unsubscribeActiveMediaSession(activeMediaSessionListenerForService)));
      } else {
        // There are additional ActiveMediaSessionListeners, no need to unregister the service
        // listener with MediaControlApi
        return CommonUtils.immediateFuture(MediaControlApiResult.EXECUTED);
      }
    }
  }

  /**
   * Mirrors unsubscribeActiveMediaSession, with its own set, lock and key.
   */
  @Override
  public ListenableFuture<Integer> unsubscribeMediaPlaybackState(
      MediaPlaybackStateListener listener) {
    synchronized (mediaPlaybackStateListeners) {
      mediaPlaybackStateListeners.remove(listener);

      // Notify MediaController only if the last listener was removed.
      if (mediaPlaybackStateListeners.isEmpty()) {
        return unregisterListener(MEDIA_PLAYBACK_STATE_LISTENER_KEY,
            api -> convertApiStatusToResult(
                api.unsubscribeMediaPlaybackState(mediaPlaybackStateListenerForService)));
      } else {
        // There are additional MediaPlaybackStateListener listeners; no need to unregister the
        // service listener with MediaControlApi
        return CommonUtils.immediateFuture(MediaControlApiResult.EXECUTED);
      }
    }
  }

  @Override
  public ListenableFuture<Integer> decreaseVolume() {
    return execute(api -> convertApiStatusToResult(api.decreaseVolume()));
  }

  @Override
  public ListenableFuture<Integer> enableAutoLaunch(boolean autoLaunch) {
    return execute(api -> convertApiStatusToResult(api.enableAutoLaunch(autoLaunch)));
  }

  /**
   * The info arrives through a one-shot callback rather than a return value. Whatever
   * onActiveMediaSessionLoaded receives, null included, is handed to result.
   */
  @Override
  public ListenableFuture<MediaSessionInfo> getActiveMediaSession() {
    return execute((api, result) -> api.requestActiveMediaSession(
        new ActiveMediaSessionCallback$Stub() {
          @Override
          public void onActiveMediaSessionLoaded(MediaSessionInfo activeMediaSessionInfo) {
            result.set(activeMediaSessionInfo);
          }
        }));
  }

  /**
   * Fixed at 1, the highest version this client implements.
   */
  @Override
  public int getLocalApiVersion() {
    return 1;
  }

  @Override
  public ListenableFuture<Integer> getRemoteApiVersion() {
    return execute(MediaControlApi::getApiVersion);
  }

  /**
   * The callback echoes the token, which is ignored; only the uri is passed on. A failure reason
   * becomes the message of a RemoteException.
   */
  @Override
  public ListenableFuture<Uri> getUriFromToken(final String token) {
    return execute((api, resultFuture) -> api.getUriFromToken(token,
        new TokenToUriCallback$Stub() {
          @Override
          public void onUriAvailable(String token, Uri uri) {
            resultFuture.set(uri);
          }

          @Override
          public void onFailure(String token, String failureReason) {
            resultFuture.setException(new RemoteException(failureReason));
          }
        }));
  }

  @Override
  public ListenableFuture<Integer> increaseVolume() {
    return execute(api -> convertApiStatusToResult(api.increaseVolume()));
  }

  /**
   * Reads the synchronized set without the outer lock. The answer can change as soon as another
   * thread subscribes or unsubscribes.
   */
  public boolean isActiveMediaSessionListenerPresent(ActiveMediaSessionListener listener) {
    return activeMediaSessionListeners.contains(listener);
  }

  public boolean isMediaPlaybackListenerPresent(MediaPlaybackStateListener listener) {
    return mediaPlaybackStateListeners.contains(listener);
  }

  @Override
  public ListenableFuture<Integer> pause() {
    return execute(api -> convertApiStatusToResult(api.pause()));
  }

  @Override
  public ListenableFuture<Integer> performCustomAction(
      final String customAction, final Bundle extras) {
    return execute(api -> convertApiStatusToResult(api.performCustomAction(customAction, extras)));
  }

  @Override
  public ListenableFuture<Integer> play() {
    return execute(api -> convertApiStatusToResult(api.play()));
  }

  @Override
  public ListenableFuture<Integer> skipToNext() {
    return execute(api -> convertApiStatusToResult(api.skipToNext()));
  }

  @Override
  public ListenableFuture<Integer> skipToPrevious() {
    return execute(api -> convertApiStatusToResult(api.skipToPrevious()));
  }
}
