package com.google.android.clockwork.wcs.watchfaces.active

import android.content.Context
import android.os.Bundle
import android.os.Trace

import androidx.wear.watchface.client.InteractiveWatchFaceClient
import androidx.wear.watchface.client.InteractiveWatchFaceClient.ClientDisconnectListener
import androidx.wear.watchface.client.ListenableWatchFaceControlClient
import androidx.wear.watchface.client.WatchUiState

import com.google.android.clockwork.common.concurrent.CwFutures
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable
import com.google.android.clockwork.common.io.IndentingPrintWriter
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent
import com.google.android.clockwork.common.wearable.traceutil.TraceEventAsync
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager
import com.google.android.clockwork.wcs.complications.androidx.AndroidxWatchFaceId
import com.google.android.clockwork.wcs.watchfaces.active.WcsWatchFaceEngine.WatchFaceEventObserver
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.common.util.concurrent.MoreExecutors

import java.util.concurrent.TimeUnit

/** Manages the current active Androidx based WatchFaces. */
class AndroidXWatchFaceEngine(
    @JvmField val context: Context,
    private val wallpaperCommitter: WallpaperCommitter,
    private val watchFaceControlClientFactory: WatchFaceControlClientFactory,
    private val deviceConfigProvider: DeviceConfigProvider,
    private val complicationManager: AndroidxCompatComplicationManager,
) : WcsWatchFaceEngine, ClientDisconnectListener {
    private var watchFaceEventObserver: WatchFaceEventObserver? = null
    @JvmField var currentWatchFace: ActiveWatchFace? = null
    @JvmField var watchFaceWcsClient: InteractiveWatchFaceClient? = null

    override fun dumpState(writer: IndentingPrintWriter, includeDebugInfo: Boolean) {
        writer.printPairLn("Engine Type", "AndroidX")
        writer.printPairLn(
            "Current Active Watch Face",
            currentWatchFace.let {
                it?.let {
                    "favId: ${currentWatchFace?.favoriteId}, " +
                        "family: ${currentWatchFace?.watchFaceFamilyComponent}"
                } ?: "Unset"
            },
        )
        writer.printPairLn(
            "WCS WatchFace Client",
            watchFaceWcsClient?.let { if (watchFaceWcsClient?.isConnectionAlive() ?: false) "Binder Alive" else "Binder Died" }
                ?: "Unset",
        )
    }

    /**
     * Switches to the given watch face, either updating the style of the current watch face
     * instance or setting up a new InteractiveWatchFaceClient for a different watch face family.
     *
     * @param update Contains favoriteId, watchFaceFamilyComponent, and the WatchFace UserStyle.
     */
    @Throws(WatchFaceChangeException::class)
    override fun switchTo(update: ActiveWatchFace) {
        val originalWatchFace = currentWatchFace
        val favoriteId = update.favoriteId

        if (originalWatchFace == null) {
            watchFaceWcsClient = blockAndCreateWatchFaceWcsClient(update)
            watchFaceWcsClient!!.addClientDisconnectListener(
                /* listener= */ this,
                /* executor= */ MoreExecutors.directExecutor(),
            )
        } else if (originalWatchFace
                .watchFaceFamilyComponent
                .equals(update.watchFaceFamilyComponent)
        ) {
            // Same watch face family as before: only update the existing instance.
            watchFaceWcsClient!!.updateWatchFaceInstance(
                /* id= */ "instance-$favoriteId",
                /* userStyleData= */ update.style,
            )
        } else {
            // Otherwise we need to create a completely new WCS client for the other watch face
            // family.
            val newWatchFaceWcsClient = blockAndCreateWatchFaceWcsClient(update)

            // The listener is removed before closing, so closing the old client cannot reach
            // onClientDisconnected.
            watchFaceWcsClient!!.removeClientDisconnectListener(this)
            closeUnChecked(watchFaceWcsClient!!)
            watchFaceWcsClient = newWatchFaceWcsClient
            watchFaceWcsClient!!.addClientDisconnectListener(
                /* listener= */ this,
                /* executor= */ MoreExecutors.directExecutor(),
            )
        }

        val androidxWatchFaceId =
            AndroidxWatchFaceId.create(update.watchFaceFamilyComponent, update.favoriteId)
        // Activation is handed to the complication manager and is not awaited here.
        complicationManager.execute(
            WrappedCwRunnable("#activateComplicationsForAndroidxWatchFace") {
                complicationManager.activateComplicationsForAndroidxWatchFace(androidxWatchFaceId)
            }
        )
        // This is only reached when no exception was thrown above, so a failed switch keeps the
        // previous watch face current.
        currentWatchFace = update
    }

    override fun switchOut() {
        if (watchFaceWcsClient != null) {
            // The listener is detached first so closing does not trigger onClientDisconnected.
            watchFaceWcsClient!!.removeClientDisconnectListener(this)
            closeUnChecked(watchFaceWcsClient!!)
        }
        watchFaceWcsClient = null
        currentWatchFace = null
    }

    /**
     * Blocks until connected to the androidx WatchFace, waiting up to the connection timeout for
     * each step.
     *
     * @param activeWatchFace Watch face to be created.
     * @return An instance of the InteractiveWatchFaceClient.
     * @throws WatchFaceChangeException if the connection can't be set up.
     */
    private fun blockAndCreateWatchFaceWcsClient(
        activeWatchFace: ActiveWatchFace
    ): InteractiveWatchFaceClient {
        val wfComponentName = activeWatchFace.watchFaceFamilyComponent.packageName

        // Get the instance of ListenableWatchFaceControlClient provided by the wfFactory.
        val wfcControlClientFuture = watchFaceControlClientFactory.createWatchFaceControlClient(wfComponentName)

        // Tracing of this method to measure time to complete the watch face flow
        val traceEventAsync =
            TraceEventAsync.startAsync("AndroidXWatchFaceEngine.blockAndCreateWatchFaceWcsClient")

        // Use a try-with-resources close() the client when we are finished creating the watchface.
        try {
            (CwFutures.getOrCancelInterrupted(
                wfcControlClientFuture,
                getWatchFaceConnectionTimeoutSeconds(),
                TimeUnit.SECONDS,
            ) as ListenableWatchFaceControlClient)
                .use { wfControlClient ->
                    val instanceId = "instance-${activeWatchFace.favoriteId}"
                    val deviceConfig = deviceConfigProvider.deviceConfig
                    val watchState = WatchUiState()
                    val userStyleData = activeWatchFace.style

                    // Asynchronously gets or creates the interactive watch face client.
                    val listenableClientFuture =
                        wfControlClient.listenableGetOrCreateInteractiveWatchFaceClient(
                            instanceId,
                            deviceConfig,
                            watchState,
                            userStyleData,
                        )

                    // The wallpaper commit overlaps the wait for the client. If the future is
                    // already done, the commit is skipped here.
                    if (
                        !listenableClientFuture.isDone
                    ) { // Commits the wallpaper change while the client isn't ready yet
                        TraceEvent.beginScope("commitWallpaperChange")
                        try {
                            wallpaperCommitter.commitWallpaperChange(
                                activeWatchFace.watchFaceFamilyComponent
                            )
                        } finally {
                            // Because this runs in finally, the trace section is closed even when
                            // the commit throws.
                            Trace.endSection()
                        }
                    }

                    // Waits for the created client.
                    val interactiveWatchFaceWcsClient =
                        CwFutures.getOrCancelInterrupted(
                            listenableClientFuture,
                            getWatchFaceConnectionTimeoutSeconds(),
                            TimeUnit.SECONDS,
                        ) as InteractiveWatchFaceClient
                    // This is companion state, so after the first success every engine in the
                    // process uses the shorter timeout. For example, the first wait is up to 10 s
                    // and later waits are up to 5 s. A failed first attempt leaves the longer
                    // timeout in place.
                    firstWatchFaceSwitch = false
                    traceEventAsync.endAsync()
                    return interactiveWatchFaceWcsClient
                }
        } catch (e: Exception) {
            // Timeouts, interrupts, bad casts and other failures all surface as
            // WatchFaceChangeException(4). By then, use has closed the control client. The
            // returned interactive client outlives it on the success path.
            LogUtil.logE(
                TAG,
                e,
                "Cannot set up InteractiveWatchFaceWcsInstance connection with watch" +
                    " face ${activeWatchFace.watchFaceFamilyComponent}",
            )

            traceEventAsync.endAsync()
            throw WatchFaceChangeException(4)
        }
    }

    override fun initialize(watchFaceEventObserver: WatchFaceEventObserver) {
        this.watchFaceEventObserver = watchFaceEventObserver
    }

    override fun decorate(activeWatchFace: ActiveWatchFace): ActiveWatchFace {
        return DecoratedActiveWatchFace(activeWatchFace)
    }

    /**
     * A wrapper around ActiveWatchFace, that proxies all method calls, except for
     * createWatchFaceBundle, that adds a watch_face_instance_id to the bundle.
     */
    internal class DecoratedActiveWatchFace(private val original: ActiveWatchFace) :
        ActiveWatchFace by original {
        /**
         * This adds the same "instance-<favoriteId>" id that the engine uses for the interactive
         * instance.
         */
        override fun createWatchFaceBundle(): Bundle {
            return original.createWatchFaceBundle().apply {
                putString(
                    "watch_face_instance_id",
                    "instance-" + original.favoriteId,
                )
            }
        }
    }

    override fun onClientDisconnected() {
        // State is cleared first, so the next switchTo takes the no-current-watch-face path and
        // builds a fresh client.
        val disconnectedWatchFace = currentWatchFace
        watchFaceWcsClient?.removeClientDisconnectListener(this)
        currentWatchFace = null
        watchFaceWcsClient = null

        // This requires initialize to have been called and a watch face to have been current;
        // otherwise !! throws.
        val observer = watchFaceEventObserver!!
        disconnectedWatchFace!!
        LogUtil.logDOrNotUser(
            "ActiveWatchFaceFacade",
            "Watch face disconnected - favId: %d, family: %s",
            disconnectedWatchFace.favoriteId,
            disconnectedWatchFace.watchFaceFamilyComponent,
        )
        // The observer must be an ActiveWatchFaceFacade, or this cast throws.
        val facade = observer as ActiveWatchFaceFacade
        val currentTimeMs = facade.clock.getCurrentTimeMs()
        // A second disconnection of the same watch face within the timeout falls back.
        if (facade.lastDisconnectionTimeMs + ActiveWatchFaceFacade.WATCH_FACE_RECONNECTION_TIMEOUT_MILLIS >
                currentTimeMs &&
            disconnectedWatchFace.isSameAs(facade.currentActiveWatchFace)
        ) {
            LogUtil.logE(
                "ActiveWatchFaceFacade",
                "${facade.currentActiveWatchFace.watchFaceFamilyComponent} has disappeared twice in " +
                    "${ActiveWatchFaceFacade.WATCH_FACE_RECONNECTION_TIMEOUT_MILLIS}" +
                    " milliseconds, reverting to the fallback watch face",
            )
            facade.switchToFallbackWatchFace()
            return
        }
        // Only disconnections that do not fall back record a time. With timeout T and a disconnect
        // at t, a second one before t+T falls back, while one at exactly t+T schedules recovery
        // again.
        facade.lastDisconnectionTimeMs = currentTimeMs
        facade.scheduleWatchFaceRecovery(disconnectedWatchFace)
    }

    companion object {
        private const val TAG = "AndroidXWatchFaceEngine"
        private const val FIRST_WATCH_FACE_CONNECTION_TIMEOUT_SECONDS = 10L
        private const val WATCH_FACE_CONNECTION_TIMEOUT_SECONDS = 5L

        // Use a longer connection timeout for the first WCS client connection.
        private var firstWatchFaceSwitch = true

        /**
         * Close failures are logged and swallowed so that a failing old client cannot abort a
         * switch.
         */
        private fun closeUnChecked(closeable: AutoCloseable) {
            try {
                closeable.close()
            } catch (e: Exception) {
                LogUtil.logE(TAG, e, "A closable throws an exception when close is called.")
            }
        }

        private fun getWatchFaceConnectionTimeoutSeconds() =
            if (firstWatchFaceSwitch) FIRST_WATCH_FACE_CONNECTION_TIMEOUT_SECONDS
            else WATCH_FACE_CONNECTION_TIMEOUT_SECONDS
    }
}
