package com.google.android.clockwork.wcs.watchfaces.editing

import androidx.wear.watchface.client.HeadlessWatchFaceClient
import androidx.wear.watchface.client.ListenableWatchFaceControlClient

import com.google.android.clockwork.common.concurrent.CwFutures
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.wcs.watchfaces.WatchFaceConstants
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo
import com.google.common.base.Optional
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors

import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Manages watch face editing sessions backed by headless watch face clients. */
internal class WatchFaceEditingSessionController(
    val watchFaceFavoritesRepository: WatchFaceFavoritesRepository,
    private val watchFaceControlClientFactory: WatchFaceControlClientFactory,
    val activeWatchFaceFacade: ActiveWatchFaceFacade,
    private val singleThreadBackgroundExecutor: Executor,
    private val deviceConfigProvider: DeviceConfigProvider
) : HeadlessWatchFaceClient.ClientDisconnectListener {

  // Object which contains the "current" watch face editing session should we have one.
  var currentSession: SessionInformation? = null
  private var watchFaceControlClient: ListenableWatchFaceControlClient? = null

  private fun releaseWatchFaceControlClient() {
    if (watchFaceControlClient != null) {
      try {
        watchFaceControlClient!!.close()
      } catch (exception: Exception) {
        LogUtil.logW("WFEditingController", exception, "Couldn't close watchFaceControlClient")
      } finally {
        watchFaceControlClient = null
      }
    }
  }

  /**
   * Releases all resources associated with the current session, if there is one, and reports
   * [wcsEditEndReason] to its listener.
   */
  fun releaseCurrentSessionResources(wcsEditEndReason: Int) {
    // Released first, so isSessionActive() turns false even if closing the headless client below
    // throws.
    releaseWatchFaceControlClient()

    if (currentSession != null) {
      LogUtil.logDOrNotUser("WFEditingController", "Finishing current session")
      try {
        // The listener is removed before close(), so closing our own client doesn't trigger
        // onClientDisconnected and a second release with reason 5.
        currentSession!!.headlessWatchFaceClient.removeClientDisconnectListener(this)
        currentSession!!.headlessWatchFaceClient.close()
      } catch (exception: Exception) {
        LogUtil.logW("WFEditingController", exception, "Couldn't close headlessWatchFaceClient")
      }

      // Force remove the session regardless of close() completing or throwing.
      val cachedSessionToken = currentSession!!.token
      val watchFaceEditingSessionListener = currentSession!!.watchFaceEditingSessionListener
      // Cleared before notifying, so during onSessionEnded isCurrentSession(token) is already
      // false and the listener may start a new session.
      currentSession = null
      watchFaceEditingSessionListener.onSessionEnded(cachedSessionToken, wcsEditEndReason)
    }
  }

  /**
   * Creates and dispatches the headless watch face client according to the favoriteId. It will only
   * create a new session if there is no already active session or shouldReplaceActiveSession is
   * true.
   */
  fun requestNewSession(
      favoriteId: Int,
      shouldReplaceActiveSession: Boolean,
      chinWidth: Int,
      chinHeight: Int,
      listener: WatchFaceEditingSessionListener
  ) {
    // Fails with 1 and leaves the existing session untouched. With replacement allowed, the old
    // session is only ended once the favorite is found.
    if (isSessionActive() && !shouldReplaceActiveSession) {
      LogUtil.logDOrNotUser(
          "WFEditingController",
          "Already a session is active, not starting a new " + "one for favoriteId:%s",
          favoriteId)
      listener.onSessionStartFailed(1)
      return
    }

    // Blocks until the repository answers. A failed lookup is thrown unchecked to the caller
    // rather than reported through the listener.
    val favoriteInfo = Futures.getUnchecked(watchFaceFavoritesRepository.getFavoriteAsync(favoriteId)) as Optional<WatchFaceFavoriteInfo>
    // An unknown favorite fails with 2 and keeps any existing session.
    if (!favoriteInfo.isPresent) {
      LogUtil.logDOrNotUser(
          "WFEditingController",
          "Couldn't find a favorite for favoriteId:%s, not" + " starting the session",
          favoriteId)
      listener.onSessionStartFailed(2)
      return
    }

    // We need to release current session resources before establishing binding to launch a
    // different watch face.
    releaseCurrentSessionResources(2)

    val wfComponent = favoriteInfo.get().watchFaceComponent()

    try {
      // Binding is bounded by WATCHFACE_CONNECTION_TIMEOUT. A bind failure and a timeout are both
      // reported as 3, and no control client is stored.
      watchFaceControlClient =
          CwFutures.getOrCancelInterrupted(
              watchFaceControlClientFactory.createWatchFaceControlClient(wfComponent.packageName),
              WatchFaceConstants.WATCHFACE_CONNECTION_TIMEOUT.toMillis(),
              TimeUnit.MILLISECONDS) as ListenableWatchFaceControlClient
    } catch (e: ExecutionException) {
      LogUtil.logE(
          "WFEditingController",
          e,
          "Could not bind to the watch face for editing favoriteid: $favoriteId")
      listener.onSessionStartFailed(3)
      return
    } catch (e: TimeoutException) {
      LogUtil.logE(
          "WFEditingController",
          e,
          "Could not bind to the watch face for editing favoriteid: $favoriteId")
      listener.onSessionStartFailed(3)
      return
    }

    // If the underlying wf client fails to get created (for instance the WF crashes), the
    // failure is reported to the listener as an unknown error.
    try {
      val newWatchFaceClient =
          watchFaceControlClient!!.createHeadlessWatchFaceClient(
              wfComponent, deviceConfigProvider.getDeviceConfig(), chinWidth, chinHeight)
      // A null headless client fails with 4. The control client is released, so no half-built
      // session stays active.
      if (newWatchFaceClient == null) {
        releaseWatchFaceControlClient()
        listener.onSessionStartFailed(4)
        return
      }
      LogUtil.logDOrNotUser(
          "WFEditingController",
          "Successfully got the headless wf client for editing " + "favoriteId: %s",
          favoriteId)
      newWatchFaceClient.addClientDisconnectListener(
          MoreExecutors.directExecutor(), this /* clientDisconnectListener */)
      // Each session gets a fresh random token, so tokens from ended sessions never match
      // isCurrentSession.
      currentSession =
          SessionInformation(
              UUID.randomUUID().toString(), newWatchFaceClient, listener, favoriteInfo.get())
    } catch (throwable: Throwable) {
      // Any throwable, including errors, ends the attempt with 0 and releases the control client.
      LogUtil.logE(
          "WFEditingController",
          throwable,
          "Couldn't get createHeadlessWatchFaceClient"
      )
      releaseWatchFaceControlClient()
      listener.onSessionStartFailed(0)
      return
    }
    listener.onSessionStarted(
        currentSession!!.token, currentSession!!.headlessWatchFaceClient)
  }

  /**
   * Returns true if the session token is for the singular current watch face editing session. False
   * otherwise.
   */
  fun isCurrentSession(token: String): Boolean = currentSession != null && currentSession!!.token.equals(token)

  /** Whether a watch face session is active, i.e. a watch face control client is held. */
  fun isSessionActive(): Boolean {
    // Activity is tracked by the control client, not by currentSession. Every failed start after
    // binding releases the client so this returns false again.
    return watchFaceControlClient != null
  }

  override fun onClientDisconnected() {
    LogUtil.logDOrNotUser("WFEditingController", "onClientDisconnected has invoked")
    // The disconnect listener is registered with a direct executor, so this runs on whatever
    // thread reports the disconnect. The release is posted to the single-thread executor instead.
    val disconnectedToken = currentSession?.token
    singleThreadBackgroundExecutor.execute(
        WrappedCwRunnable(
            "WFEditingController.onClientDisconnected",
            {
              if (disconnectedToken != null && isCurrentSession(disconnectedToken)) {
                releaseCurrentSessionResources(5)
              }
            }))
  }

  internal class SessionInformation(
      /** UUID token used in updating configs during the lifetime of the session. */
      val token: String,
      /** Headless watchFace client used for providing updates to the watch face */
      val headlessWatchFaceClient: HeadlessWatchFaceClient,
      /** Listener for session events for this client */
      val watchFaceEditingSessionListener: WatchFaceEditingSessionListener,
      /** @return the WatchFaceFavoriteInfo before the session starts. */
      val watchFaceFavoriteBeforeEditing: WatchFaceFavoriteInfo
  ) {
    init {
      Preconditions.checkNotNull(this.token)
      Preconditions.checkNotNull(this.watchFaceEditingSessionListener)
    }

    override fun toString(): String {
      return ("SessionInformation{"
          + "token='"
          + token
          + '\''
          + ", headlessWatchFaceClient="
          + headlessWatchFaceClient
          + ", watchFaceEditingSessionListener="
          + watchFaceEditingSessionListener
          + ", watchFaceFavoriteInfoBeforeEditing="
          + watchFaceFavoriteBeforeEditing
          + '}')
    }
  }

  /** Constructor */
  init {
    Preconditions.checkNotNull(watchFaceFavoritesRepository)
    Preconditions.checkNotNull(watchFaceControlClientFactory)
    Preconditions.checkNotNull(activeWatchFaceFacade)
    Preconditions.checkNotNull(singleThreadBackgroundExecutor)
    Preconditions.checkNotNull(deviceConfigProvider)
  }
}
