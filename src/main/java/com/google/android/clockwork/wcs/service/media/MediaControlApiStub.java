/*
 * Bridges a remote media-control API to a MediaBackend. Client commands are forwarded to the
 * backend, and backend events are pushed to at most one active-session listener and at most one
 * playback-state listener. Most methods run their work through ApiMetricsLogger.log, tagged with a
 * per-method WcsCounter and the names "MediaControlApi" plus the method name. The two listener
 * slots are shared between the subscribe/unsubscribe calls and the backend event callbacks, and
 * every access to them holds the same lock. Requests with a later answer (token to URI, active
 * session) return at once and report to the caller's callback from the background executor; a
 * RemoteException from a callback is logged and dropped.
 */
package com.google.android.clockwork.wcs.service.media;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback;
import com.google.android.clockwork.wcs.api.media.ActiveMediaSessionListener;
import com.google.android.clockwork.wcs.api.media.MediaControlApi$Stub;
import com.google.android.clockwork.wcs.api.media.MediaPlaybackStateListener;
import com.google.android.clockwork.wcs.api.media.TokenToUriCallback;
import com.google.android.clockwork.wcs.media.ActiveMediaSessionChangedCallback;
import com.google.android.clockwork.wcs.media.MediaBackend;
import com.google.android.clockwork.wcs.media.MediaItemConverterUtil;
import com.google.android.clockwork.wcs.media.MediaItemData;
import com.google.android.clockwork.wcs.media.MediaPlaybackStateCallback;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.List;

/**
 * Acts as the service-side API object and also as the backend's callback target, so one instance
 * both receives client commands and relays backend events to the clients subscribed through it.
 */
public final class MediaControlApiStub extends MediaControlApi$Stub implements ActiveMediaSessionChangedCallback, MediaPlaybackStateCallback, Dumpable {
   /**
    * Guards both listener fields. Notifications call the listener while holding it, so a
    * concurrent subscribe or unsubscribe waits until the notification in flight has finished.
    */
   public final Object lock = new Object();
   /**
    * Single slot rather than a list: a later subscribe replaces an earlier client's listener, and
    * null means events are dropped.
    */
   public ActiveMediaSessionListener activeMediaSessionListener;
   /**
    * Resolved with get() on every call, so the logger is not created until the first API call that
    * uses it.
    */
   private final Lazy<ApiMetricsLogger> apiLogger;
   /**
    * Supplies both the UI executor used to load the active session and the background executor
    * that runs future listeners and client callbacks.
    */
   public final Lazy<IExecutors> executors;
   public final MediaBackend mediaBackend;
   /**
    * Single slot like activeMediaSessionListener, read under lock by the play and pause
    * notifications.
    */
   public MediaPlaybackStateListener mediaPlaybackStateListener;

   public MediaControlApiStub(MediaBackend mediaBackend, Lazy<IExecutors> executors, Lazy<ApiMetricsLogger> apiLogger) {
      this.mediaBackend = mediaBackend;
      this.executors = executors;
      this.apiLogger = apiLogger;
   }

   @Override
   public final int decreaseVolume() {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.decreaseVolume();
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_DECREASE_VOLUME, "MediaControlApi", "decreaseVolume");
   }

   @Override
   public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
      this.mediaBackend.dumpState(writer, verbose);
   }

   @Override
   public final int enableAutoLaunch(boolean shouldAutoLaunch) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.enableAutoLaunch(shouldAutoLaunch);
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_ENABLE_AUTO_LAUNCH, "MediaControlApi", "enableAutoLaunch");
   }

   @Override
   public final int getApiVersion() {
      return 1;
   }

   @Override
   public final String getName() {
      Lazy logger = this.apiLogger;
      return (String)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            return "MediaControlApi";
         }
      }, WcsCounter.MEDIA_CONTROL_API_GET_NAME, "MediaControlApi", "getName");
   }

   @Override
   public final int getUriFromToken(String token, TokenToUriCallback callback) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            ListenableFuture uriFuture = MediaControlApiStub.this.mediaBackend.getUriFromToken(token);
            uriFuture.addListener(new AbstractCwFutureListener("MediaControlApiGetUriFromToken", uriFuture) {
               @Override
               public final void onFailure(Throwable throwable) {
                  try {
                     // The failure message is the throwable's localized message, which can be
                     // null, so the client gets the token plus a possibly null reason.
                     callback.onFailure(token, throwable.getLocalizedMessage());
                  } catch (RemoteException remoteException) {
                     LogUtil.logW("MediaControlApi", remoteException, "Failed to execute tokenToUriCallback callback, ignoring");
                  }
               }

               @Override
               public final void onSuccess(Object result) {
                  // The backend future is untyped here, so the result is cast to Uri; the token is
                  // echoed back alongside it.
                  Uri uri = (Uri)result;
                  try {
                     callback.onUriAvailable(token, uri);
                  } catch (RemoteException e) {
                     LogUtil.logW("MediaControlApi", e, "Failed to execute tokenToUriCallback callback, ignoring");
                  }
               }
            }, ((IExecutors)MediaControlApiStub.this.executors.get()).getBackgroundExecutor());
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_GET_URI_FROM_TOKEN, "MediaControlApi", "getUriFromToken");
   }

   @Override
   public final int increaseVolume() {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.increaseVolume();
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_INCREASE_VOLUME, "MediaControlApi", "increaseVolume");
   }

   @Override
   public final void onActiveMediaSessionChanged(MediaItemData mediaItemData) {
      Lazy logger = this.apiLogger;
      ((ApiMetricsLogger)logger.get()).log(new Runnable() {
         @Override
         public final void run() {
            synchronized (MediaControlApiStub.this.lock) {
               ActiveMediaSessionListener listener = MediaControlApiStub.this.activeMediaSessionListener;
               if (listener != null) {
                  try {
                     listener.onActiveSessionChanged(MediaItemConverterUtil.getMediaSessionInfoFromItemData(mediaItemData));
                  } catch (RemoteException e) {
                     LogUtil.logW("MediaControlApi", e, "Failed to execute onActiveMediaSessionChanged callback, ignoring");
                  }
               }
            }
         }
      }, WcsCounter.MEDIA_CONTROL_API_ON_ACTIVE_MEDIA_SESSION_CHANGED, "MediaControlApi", "onActiveMediaSessionChanged");
   }

   @Override
   public final void onAllSessionsDeleted() {
      Lazy logger = this.apiLogger;
      ((ApiMetricsLogger)logger.get()).log(new Runnable() {
         @Override
         public final void run() {
            synchronized (MediaControlApiStub.this.lock) {
               ActiveMediaSessionListener listener = MediaControlApiStub.this.activeMediaSessionListener;
               if (listener != null) {
                  try {
                     listener.onAllSessionsRemoved();
                  } catch (RemoteException e) {
                     LogUtil.logW("MediaControlApi", e, "Failed to execute onAllSessionsDeleted callback, ignoring");
                  }
               }
            }
         }
      }, WcsCounter.MEDIA_CONTROL_API_ON_ALL_SESSIONS_DELETED, "MediaControlApi", "onAllSessionsDeleted");
   }

   @Override
   public final void onMediaSessionsRemoved(List sessions) {
   }

   @Override
   public final void onTopItemPaused(boolean hasCustomAction, boolean isVerticalDock, boolean supportsVolumeAdjustment) {
      Lazy logger = this.apiLogger;
      ((ApiMetricsLogger)logger.get()).log(new Runnable() {
         @Override
         public final void run() {
            synchronized (MediaControlApiStub.this.lock) {
               MediaPlaybackStateListener listener = MediaControlApiStub.this.mediaPlaybackStateListener;
               if (listener != null) {
                  try {
                     listener.onPaused(hasCustomAction, isVerticalDock, supportsVolumeAdjustment);
                  } catch (RemoteException e) {
                     LogUtil.logW("MediaControlApi", e, "Failed to execute onTopItemPaused callback, ignoring");
                  }
               }
            }
         }
      }, WcsCounter.MEDIA_CONTROL_API_ON_TOP_ITEM_PAUSED, "MediaControlApi", "onTopItemPaused");
   }

   @Override
   public final void onTopItemPlaying() {
      Lazy logger = this.apiLogger;
      ((ApiMetricsLogger)logger.get()).log(new Runnable() {
         @Override
         public final void run() {
            synchronized (MediaControlApiStub.this.lock) {
               MediaPlaybackStateListener listener = MediaControlApiStub.this.mediaPlaybackStateListener;
               if (listener != null) {
                  try {
                     listener.onPlaying();
                  } catch (RemoteException e) {
                     LogUtil.logW("MediaControlApi", e, "Failed to execute onTopItemPlaying callback, ignoring");
                  }
               }
            }
         }
      }, WcsCounter.MEDIA_CONTROL_API_ON_TOP_ITEM_PLAYING, "MediaControlApi", "onTopItemPlaying");
   }

   @Override
   public final int pause() {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.pause();
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_PAUSE, "MediaControlApi", "pause");
   }

   @Override
   public final int performCustomAction(String mediaItemId, Bundle bundle) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.performCustomAction(mediaItemId, bundle);
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_PERFORM_CUSTOM_ACTION, "MediaControlApi", "performCustomAction");
   }

   @Override
   public final int play() {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.play();
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_PLAY, "MediaControlApi", "play");
   }

   @Override
   public final int requestActiveMediaSession(ActiveMediaSessionCallback callback) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            // The backend getter is wrapped as a named callable and submitted to the UI executor,
            // so the read itself happens on that executor, not on the calling thread.
            ListenableFuture future = ((IExecutors)MediaControlApiStub.this.executors.get()).getUiExecutor().submit(new WrappedCwCallable("MediaControlApi.loadActiveMediaSession", MediaControlApiStub.this.mediaBackend::getActiveMediaItemData));
            future.addListener(new AbstractCwFutureListener("MediaControlApi.getActiveMediaSession", future) {
               @Override
               public final void onFailure(Throwable throwable) {
                  // On failure the error is only logged, so the client's callback is never invoked
                  // and the client should not wait on it indefinitely.
                  LogUtil.logE("MediaControlApi", throwable, "Failed to get ActiveMediaSession.");
               }

               @Override
               public final void onSuccess(Object result) {
                  // The converter receives whatever the backend produced, so how a missing active
                  // item is reported depends on the backend and MediaItemConverterUtil.
                  MediaItemData data = (MediaItemData)result;
                  try {
                     callback.onActiveMediaSessionLoaded(MediaItemConverterUtil.getMediaSessionInfoFromItemData(data));
                  } catch (RemoteException e) {
                     LogUtil.logW("MediaControlApi", e, "Failed to execute getActiveMediaSession callback, ignoring");
                  }
               }
            }, ((IExecutors)MediaControlApiStub.this.executors.get()).getBackgroundExecutor());
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_REQUEST_ACTIVE_MEDIA_SESSION, "MediaControlApi", "requestActiveMediaSession");
   }

   @Override
   public final int skipToNext() {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.skipToNext();
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_SKIP_TO_NEXT, "MediaControlApi", "skipToNext");
   }

   @Override
   public final int skipToPrevious() {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            MediaControlApiStub.this.mediaBackend.skipToPrevious();
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_SKIP_TO_PREVIOUS, "MediaControlApi", "skipToPrevious");
   }

   @Override
   public final int subscribeToActiveMediaSession(ActiveMediaSessionListener listener) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            synchronized (MediaControlApiStub.this.lock) {
               MediaControlApiStub.this.activeMediaSessionListener = listener;
            }
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_SUBSCRIBE_TO_ACTIVE_MEDIA_SESSION, "MediaControlApi", "subscribeToActiveMediaSession");
   }

   @Override
   public final int subscribeToMediaPlaybackState(MediaPlaybackStateListener listener) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            synchronized (MediaControlApiStub.this.lock) {
               MediaControlApiStub.this.mediaPlaybackStateListener = listener;
            }
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_SUBSCRIBE_TO_MEDIA_PLAYBACK_STATE, "MediaControlApi", "subscribeToMediaPlaybackState");
   }

   @Override
   public final int unsubscribeActiveMediaSession(ActiveMediaSessionListener listener) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            // Clears whichever listener is currently registered.
            synchronized (MediaControlApiStub.this.lock) {
               MediaControlApiStub.this.activeMediaSessionListener = null;
            }
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_UNSUBSCRIBE_ACTIVE_MEDIA_SESSION, "MediaControlApi", "unsubscribeActiveMediaSession");
   }

   @Override
   public final int unsubscribeMediaPlaybackState(MediaPlaybackStateListener listener) {
      Lazy logger = this.apiLogger;
      return (Integer)((ApiMetricsLogger)logger.get()).log(new Functions$Supplier() {
         @Override
         public final Object get() {
            // Clears whichever listener is currently registered.
            synchronized (MediaControlApiStub.this.lock) {
               MediaControlApiStub.this.mediaPlaybackStateListener = null;
            }
            return 0;
         }
      }, WcsCounter.MEDIA_CONTROL_API_UNSUBSCRIBE_MEDIA_PLAYBACK_STATE, "MediaControlApi", "unsubscribeMediaPlaybackState");
   }
}
