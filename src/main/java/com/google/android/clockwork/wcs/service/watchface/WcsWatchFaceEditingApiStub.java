/*
 * Exposes the watch face editing session API to remote callers and forwards each request to a
 * session manager that is resolved lazily. Every call except getApiVersion and dumpState runs its
 * body through ApiMetricsLogger.log, along with a counter, the tag "WatchFaceEditingApi" and the
 * method name, and returns the body's int status. Start requests wrap the caller's remote listener
 * in the nested adapter, and later session events reach the caller through it. End and abort
 * requests check the token before acting.
 */
package com.google.android.clockwork.wcs.service.watchface;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.wear.watchface.client.HeadlessWatchFaceClient;
import androidx.wear.watchface.client.HeadlessWatchFaceClientImpl;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi$Stub;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionListener;
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionManager;
import com.google.android.clockwork.wcs.watchfaces.editing.companion.WFEditingCompanionClient;
import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

import dagger.Lazy;

import java.util.Objects;

/**
 * Implementation of the {@link WcsWatchFaceEditingApi}. It handles watch face editing session
 * requests using methods defined in WcsWatchFaceEditingApi.
 */
public final class WcsWatchFaceEditingApiStub extends WcsWatchFaceEditingApi$Stub
    implements Dumpable {
  /**
   * Raw dagger Lazy holder. get() is called on every use and the result is cast to
   * WatchFaceEditingSessionManager, so the manager is not created before the first API call or
   * dump needs it.
   */
  public final Lazy watchFaceEditingSessionManager;
  private final WFEditingCompanionClient wfEditingCompanionClient;
  /**
   * Lazily resolved ApiMetricsLogger that wraps each API body with its metrics counter.
   */
  private final Lazy apiLogger;

  public WcsWatchFaceEditingApiStub(
      Lazy watchFaceEditingSessionManager,
      WFEditingCompanionClient wfEditingCompanionClient,
      Lazy apiLogger) {
    this.watchFaceEditingSessionManager = watchFaceEditingSessionManager;
    this.wfEditingCompanionClient = wfEditingCompanionClient;
    this.apiLogger = apiLogger;
  }

  @Override
  public int startEditingSession(
      int removeExistingWallpaper,
      boolean previewsCiCards,
      WatchFaceEditingSessionApiListener listener) {
    // log returns an Object that is cast back to Integer, so this holds only while log hands back
    // the lambda's boxed int.
    return (Integer)
        ((ApiMetricsLogger) apiLogger.get())
            .log(
                () -> {
                  ((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
                      .requestNewSession(
                          removeExistingWallpaper,
                          previewsCiCards,
                          new WcsWatchFaceEditingSessionListener(listener));
                  // Returns 1 once the request is handed to the manager, without inspecting any
                  // result. Whether the session actually starts is reported through the listener
                  // instead.
                  return 1;
                },
                WcsCounter.WATCH_FACE_EDITING_API_START_EDITING_SESSION,
                "WatchFaceEditingApi",
                "startEditingSession");
  }

  @Override
  public int startSession(
      EditingSessionRequestConfig editingSessionRequestConfig,
      WatchFaceEditingSessionApiListener listener) {
    return (Integer)
        ((ApiMetricsLogger) apiLogger.get())
            .log(
                () -> {
                  ((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
                      .requestNewSessionV2(
                          editingSessionRequestConfig,
                          new WcsWatchFaceEditingSessionListener(listener));
                  // Like startEditingSession, but passes the whole request config to
                  // requestNewSessionV2.
                  return 1;
                },
                WcsCounter.WATCH_FACE_EDITING_API_START_SESSION,
                "WatchFaceEditingApi",
                "startSession");
  }

  @Override
  public int endSession(String editSessionToken, WatchFaceFavoriteInfo favoriteWatchFaceData) {
    return (Integer)
        ((ApiMetricsLogger) apiLogger.get())
            .log(
                () -> {
                  // An unknown token returns 2 and never reaches endSession. A valid token reaches
                  // endSession and returns 1.
                  if (!((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
                      .isValidToken(editSessionToken)) {
                    return 2;
                  }
                  ((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
                      .endSession(editSessionToken, true, favoriteWatchFaceData);
                  return 1;
                },
                WcsCounter.WATCH_FACE_EDITING_API_END_EDITING_SESSION,
                "WatchFaceEditingApi",
                "endSession");
  }

  @Override
  public int abortSession(String editSessionToken) {
    return (Integer)
        ((ApiMetricsLogger) apiLogger.get())
            .log(
                () -> {
                  // Same token check as endSession: an invalid token yields 2 and the session is
                  // left untouched.
                  if (!((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
                      .isValidToken(editSessionToken)) {
                    return 2;
                  }
                  ((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
                      .abortSession(editSessionToken);
                  return 1;
                },
                WcsCounter.WATCH_FACE_EDITING_API_ABORT_EDITING_SESSION,
                "WatchFaceEditingApi",
                "abortSession");
  }

  @Override
  public int getApiVersion() {
    // Fixed version number reported to clients, independent of any session state.
    return 1;
  }

  @Override
  public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    ((WatchFaceEditingSessionManager) watchFaceEditingSessionManager.get())
        .dumpState(ipw, verbose);
    // Dumps manager state first, then the companion client's state, into the same writer.
    wfEditingCompanionClient.dumpState(ipw, verbose);
  }

  // Forwards editing session events to the WCS client's listener.
  static final class WcsWatchFaceEditingSessionListener
      implements WatchFaceEditingSessionListener {

    /**
     * Remote callback of the client that requested the session.
     */
    private final WatchFaceEditingSessionApiListener watchFaceEditingSessionApiListener;

    public WcsWatchFaceEditingSessionListener(
        WatchFaceEditingSessionApiListener watchFaceEditingSessionApiListener) {
      this.watchFaceEditingSessionApiListener = watchFaceEditingSessionApiListener;
    }

    /**
     * Equality depends only on the wrapped remote listener, so two adapters created by separate
     * start calls for the same listener compare equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (o == null || getClass() != o.getClass()) {
        return false;
      }

      WcsWatchFaceEditingSessionListener that = (WcsWatchFaceEditingSessionListener) o;

      return Objects.equals(
          watchFaceEditingSessionApiListener, that.watchFaceEditingSessionApiListener);
    }

    @Override
    public int hashCode() {
      // Matches equals by hashing only the wrapped listener. A null listener hashes to 0.
      return Objects.hashCode(watchFaceEditingSessionApiListener);
    }

    @Override
    public void onSessionStarted(String watchFaceId, HeadlessWatchFaceClient headlessWatchFaceClient) {
      try {
        // The headless client crosses the process boundary as its underlying binder, stored in a
        // Bundle under "HeadlessWatchFaceClient". The cast requires a HeadlessWatchFaceClientImpl,
        // and a ClassCastException would not be caught by the RemoteException handler below.
        Bundle headlessWatchFaceClientBundle = new Bundle();
        headlessWatchFaceClientBundle.putBinder(
            "HeadlessWatchFaceClient",
            ((HeadlessWatchFaceClientImpl) headlessWatchFaceClient).iHeadlessWatchFace.asBinder());
        watchFaceEditingSessionApiListener.onSessionStarted(
            watchFaceId, headlessWatchFaceClientBundle);
      } catch (RemoteException e) {
        // Failures are logged and not rethrown, so an unreachable client does not propagate an
        // exception back into the session manager's callback.
        LogUtil.logE(
            "WatchFaceEditingApi",
            e,
            "Failed to notify the WCS client that the session started.");
      }
    }

    @Override
    public void onSessionStartFailed(int reason) {
      try {
        // Passes the manager's failure reason code through unchanged.
        watchFaceEditingSessionApiListener.onSessionStartFailed(reason);
      } catch (RemoteException e) {
        LogUtil.logE(
            "WatchFaceEditingApi",
            e,
            "Failed to notify the WCS client that the session failed to start.");
      }
    }

    @Override
    public void onSessionEnded(String watchFaceId, int reason) {
      try {
        // The internal "ended" event maps to the remote listener's onSessionFinished, with the
        // watch face id and reason passed through as-is.
        watchFaceEditingSessionApiListener.onSessionFinished(watchFaceId, reason);
      } catch (RemoteException e) {
        LogUtil.logE(
            "WatchFaceEditingApi",
            e,
            "Failed to notify the WCS client that the session finished.");
      }
    }
  }
}
