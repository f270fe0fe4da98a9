/*
 * Bridges a watch face editing session on the watch to a companion connected over an editing
 * channel. Session lifecycle callbacks from the session manager become EditingSessionMessage
 * protos written through an EditingSessionController. Future listeners turn complication preview
 * data into rendered screenshots and send them back to the companion. Shared state is the current
 * SessionInformation and the controller, both guarded by one ReentrantReadWriteLock. Each callback
 * first checks isDisconnected under that lock and then either drops its work or aborts the
 * session. A session start records the token and headless client before writing the start response
 * and the metadata, and the preview listeners later render against that recorded session.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion

import android.content.ComponentName
import android.graphics.Bitmap
import android.support.wearable.complications.ComplicationData
import android.support.wearable.complications.ComplicationText
import android.support.wearable.watchface.SharedMemoryImage

import androidx.wear.complications.data.toApiComplicationData
import androidx.wear.utility.TraceEvent as AndroidxTraceEvent
import androidx.wear.watchface.RenderParameters
import androidx.wear.watchface.client.HeadlessWatchFaceClient
import androidx.wear.watchface.client.HeadlessWatchFaceClientImpl
import androidx.wear.watchface.control.data.ComplicationRenderParams
import androidx.wear.watchface.style.UserStyle
import androidx.wear.watchface.style.UserStyleData
import androidx.wear.watchface.style.UserStyleSchema

import com.google.android.clockwork.api.common.complications.ComplicationInfo
import com.google.android.clockwork.api.common.watchfaces.editing.EditingSessionMessage
import com.google.android.clockwork.api.common.watchfaces.editing.Metadata
import com.google.android.clockwork.api.common.watchfaces.editing.Response
import com.google.android.clockwork.api.common.watchfaces.editing.SessionEnded
import com.google.android.clockwork.api.common.watchfaces.editing.SessionStartResponse
import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationState
import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationStates
import com.google.android.clockwork.api.common.watchfaces.metadata.Rect as RectProto
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
import com.google.android.clockwork.common.graphics.Bitmaps
import com.google.android.clockwork.common.io.Dumpable
import com.google.android.clockwork.common.io.IndentingPrintWriter
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent
import com.google.android.clockwork.common.wearable.traceutil.TraceEventAsync
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionListener
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionManager
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingChannelCallback
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingSessionController
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingSessionControllerFactory
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingSessionConversionUtils
import com.google.common.base.Preconditions
import com.google.protobuf.BoolValue
import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue

import java.util.concurrent.Future
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A client that communicates with the watchface editing on behalf of the companion app. It
 * implements measures in order to avoid race condition.
 */
class WFEditingCompanionClient
/**
 * Receives session events as a WatchFaceEditingSessionListener and channel events as an
 * EditingChannelCallback, and prints its current session through Dumpable. The session manager is
 * used to abort sessions, and the package checker supplies provider info for fallback previews.
 */
constructor(
    val sessionManager: WatchFaceEditingSessionManager,
    val editingSessionControllerFactory: EditingSessionControllerFactory,
    val complicationManager: AndroidxCompatComplicationManager,
    val complicationPackageChecker: ComplicationPackageChecker,
) : WatchFaceEditingSessionListener, EditingChannelCallback, Dumpable {
    // Pairs a session token with the headless client that renders for it. The client must be a
    // HeadlessWatchFaceClientImpl, because the schema is read through a cast at construction and
    // any other implementation throws ClassCastException.
    class SessionInformation(
        val token: String,
        val headlessWatchFaceClient: HeadlessWatchFaceClient,
    ) {
        /**
         * Read once from the underlying iHeadlessWatchFace. Preview rendering later combines it
         * with the request's UserStyleData to rebuild a UserStyle for this session.
         */
        val userStyleSchema: UserStyleSchema

        init {
            userStyleSchema =
                UserStyleSchema((headlessWatchFaceClient as HeadlessWatchFaceClientImpl).iHeadlessWatchFace.userStyleSchema)
        }

        override fun toString(): String {
            return "SessionInformation{" +
                "token='" +
                token +
                '\'' +
                ", headlessWatchFaceClient=" +
                headlessWatchFaceClient.toString() +
                ", userStyleSchema=" +
                userStyleSchema.toString() +
                '}'
        }
    }

    // The write lock is taken by everything that replaces or clears currentSessionInfo or
    // controller, and by the preview listeners while they render and reply. The read lock covers
    // status messages and isDisconnected. The lock is reentrant, so a write-lock holder can call
    // disconnectAndAbortSession, abortCurrentSession or isDisconnected. A thread holding only the
    // read lock cannot take the write lock, since ReentrantReadWriteLock does not upgrade.
    val lock: ReadWriteLock = ReentrantReadWriteLock()

    // Null when no session is recorded; it is set in onSessionStarted and cleared by
    // abortCurrentSession. Volatile lets dumpState read it without taking the lock.
    @Volatile var currentSessionInfo: SessionInformation? = null
    // Channel to the companion. A null value and a controller that reports not connected both
    // count as disconnected in isDisconnected.
    @Volatile var controller: EditingSessionController? = null

    // Aborts the recorded session by its token through the session manager and then forgets it.
    // With no session recorded it does nothing, so a repeated call has no effect.
    fun abortCurrentSession() {
        lock.writeLock().lock()
        try {
            currentSessionInfo?.let {
                sessionManager.abortSession(it.token)
                currentSessionInfo = null
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /** The watch face companion has disconnected, so we cleanup the resources. */
    fun disconnectAndAbortSession() {
        lock.writeLock().lock()
        try {
            // Only a live controller is told to disconnect. The controller is dropped and the
            // session aborted in either case, so calling this when already disconnected still
            // clears state.
            controller?.let {
                if (it.isConnected()) {
                    LogUtil.logDOrNotUser(TAG, "Disconnecting controller.")
                    it.disconnect()
                }
            }

            // Once the controller is cleared, isDisconnected reports true for every callback that
            // takes the lock after this one releases it.
            controller = null
            LogUtil.logDOrNotUser(TAG, "Aborting the current session")
            abortCurrentSession()
        } finally {
            lock.writeLock().unlock()
        }
    }

    /** Returns true if we are disconnected from the watch face companion, false otherwise. */
    fun isDisconnected(): Boolean {
        lock.readLock().lock()
        try {
            val sessionInProgress = controller != null
            val connected = controller?.isConnected() ?: false
            // True when there is no controller or the controller reports not connected. For
            // example, a present but dropped controller gives sessionInProgress true and connected
            // false, so the result is true.
            return !sessionInProgress || !connected
        } finally {
            lock.readLock().unlock()
        }
    }

    /** Called when the edit session is promptly terminated. */
    override fun onSessionEnded(token: String, statusCode: Int) {
        LogUtil.logDOrNotUser(TAG, "Editing session has ended with status code: %s", statusCode)
        // Only the read lock is held because nothing below changes shared state, so other
        // read-lock holders can run at the same time. Nothing called under it may need the write
        // lock.
        lock.readLock().lock()
        try {
            // With no live companion, the end event is dropped, not queued.
            if (isDisconnected()) {
                LogUtil.logI(TAG, "companion not connected when session is ended")
                return
            }
            // isDisconnected has just returned false, so the controller was non-null at that
            // check.
            val controller = Preconditions.checkNotNull(this.controller)
            LogUtil.logDOrNotUser("EditingSessionController", "Sending session ended event : %s", statusCode)
            // Maps the editing session status code to the proto status code number.
            val statusCodeNumber =
                when (statusCode) {
                    // Session codes 0, 2, 4 and 5 become 1, 3, 5 and 6, and every other code,
                    // including 1 and 3, becomes 2. For example, statusCode 4 is sent as status
                    // value 5.
                    0 -> 1
                    2 -> 3
                    4 -> 5
                    5 -> 6
                    else -> 2
                }
            controller.writeMessage(
                EditingSessionMessage.newBuilder()
                    .setResponse(
                        Response.newBuilder()
                            .setSessionEnded(
                                SessionEnded.newBuilder()
                                    .setSessionToken(StringValue.of(token))
                                    .setStatusCodeValue(statusCodeNumber)
                                    .build()
                            )
                            .build()
                    )
                    .build()
            )
        } finally {
            lock.readLock().unlock()
        }
    }

    /** Called after an edit session has been successfully started. */
    override fun onSessionStarted(token: String, headlessWatchFaceClient: HeadlessWatchFaceClient) {
        LogUtil.logDOrNotUser(TAG, "Editing session has started")
        // The write lock is needed because this records currentSessionInfo. isDisconnected then
        // takes the read lock, which a thread already holding the write lock may do.
        lock.writeLock().lock()
        try {
            // If the companion is gone when the session starts, the new session is aborted at once
            // by its token and nothing is recorded.
            if (isDisconnected()) {
                LogUtil.logI(
                    TAG,
                    "companion not connected when session is started, ending session"
                )
                sessionManager.abortSession(token)
                return
            }
            // Recorded before any message is sent, so preview listeners that run after the lock is
            // released find this session.
            currentSessionInfo = SessionInformation(token, headlessWatchFaceClient)
            val controller = Preconditions.checkNotNull(this.controller)
            val sessionInfo = currentSessionInfo!!
            LogUtil.logDOrNotUser("EditingSessionController", "Sending sesion start success")
            // The start response goes first, with status value 1 and the token. The metadata
            // follows as a separate second message.
            controller.writeMessage(
                EditingSessionMessage.newBuilder()
                    .setResponse(
                        Response.newBuilder()
                            .setSessionStartResponse(
                                SessionStartResponse.newBuilder()
                                    .setSessionToken(StringValue.of(sessionInfo.token))
                                    .setStatusCodeValue(1)
                                    .build()
                            )
                            .build()
                    )
                    .build()
            )

            val userStyleSchema = sessionInfo.userStyleSchema
            val complicationSlotsState = sessionInfo.headlessWatchFaceClient.complicationSlotsState
            LogUtil.logDOrNotUser("EditingSessionController", "Sending style schema and complication states")
            val complicationStates = ComplicationStates.newBuilder()
            // Builds one ComplicationState per slot, keyed by slot id. An empty slot map yields an
            // empty ComplicationStates.
            for ((slotId, slotState) in complicationSlotsState) {
                val bounds = slotState.bounds
                val boundsRect =
                    RectProto.newBuilder()
                        .setLeft(Int32Value.of(bounds.left))
                        .setTop(Int32Value.of(bounds.top))
                        .setRight(Int32Value.of(bounds.right))
                        .setBottom(Int32Value.of(bounds.bottom))
                        .build()
                // Bounds types 0, 1 and 2 are copied unchanged. Any other value throws
                // IllegalArgumentException, which leaves the method after the start response was
                // written but before the metadata, with the lock released by finally.
                val boundsType =
                    when (slotState.boundsType) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else ->
                            throw IllegalArgumentException(
                                "Can't get the number of an unknown enum value."
                            )
                    }
                // Supported, default-provider and current types are sent as enum ordinals, so
                // their numbers follow the declaration order of the complication type enum.
                val complicationState =
                    ComplicationState.newBuilder()
                        .setBounds(boundsRect)
                        .setBoundsTypeValue(boundsType)
                        .addAllSupportedTypes(slotState.supportedTypes.map { it.ordinal })
                        .setDefaultProviderType(Int32Value.of(slotState.defaultProviderType.ordinal))
                        .setIsEnabled(BoolValue.of(slotState.isEnabled))
                        .setCurrentType(Int32Value.of(slotState.currentType.ordinal))
                        .setIsInitiallyEnabled(BoolValue.of(slotState.isInitiallyEnabled))
                        .setFixedComplicationProvider(BoolValue.of(slotState.fixedComplicationProvider))
                        .build()
                complicationStates.putIdToState(slotId, complicationState)
            }
            // The style schema proto is built from the schema read when SessionInformation was
            // constructed, together with the controller's appContext.
            controller.writeMessage(
                EditingSessionMessage.newBuilder()
                    .setMetadata(
                        Metadata.newBuilder()
                            .setComplicationStates(complicationStates.build())
                            .setStyleSchema(
                                EditingSessionConversionUtils.createStyleSchemaProto(
                                    userStyleSchema,
                                    controller.appContext
                                )
                            )
                            .build()
                    )
                    .build()
            )
        } finally {
            lock.writeLock().unlock()
        }
    }

    /** Called after an edit session has failed to start successfully. */
    override fun onSessionStartFailed(statusCode: Int) {
        LogUtil.logDOrNotUser(TAG, "Editing session has failed to start")
        // The read lock is enough here, as with onSessionEnded, because only a message is written.
        lock.readLock().lock()
        try {
            // A start failure is reported only to a live companion, and nothing else changes here.
            if (isDisconnected()) {
                LogUtil.logI(
                    TAG,
                    "companion not connected when for sending back session start failed response"
                )
                return
            }
            val controller = Preconditions.checkNotNull(this.controller)
            LogUtil.logDOrNotUser("EditingSessionController", "Sending sesion start failure: %s", statusCode)
            // Maps the editing session failure code to the proto status code number.
            val statusCodeNumber =
                when (statusCode) {
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    4 -> 6
                    else -> 2
                }
            controller.writeMessage(
                EditingSessionMessage.newBuilder()
                    .setResponse(
                        Response.newBuilder()
                            .setSessionStartResponse(
                                SessionStartResponse.newBuilder()
                                    .setStatusCodeValue(statusCodeNumber)
                                    .build()
                            )
                            .build()
                    )
                    .build()
            )
        } finally {
            lock.readLock().unlock()
        }
    }

    // Prints the recorded session through SessionInformation.toString, or null when none is
    // recorded. It reads the volatile field without taking the lock.
    override fun dumpState(writer: IndentingPrintWriter, verbose: Boolean) {
        writer.println("WFEditingCompanionClient")
        writer.increaseIndent()
        writer.printPairLn("currentSession", currentSessionInfo)
        writer.decreaseIndent()
    }

    // Only logs; the controller and session are not touched.
    override fun onConnected() {
        LogUtil.logI(TAG, "connection established")
    }

    // A channel timeout is handled like a companion disconnect: the controller is dropped and any
    // recorded session is aborted.
    override fun onTimeout() {
        LogUtil.logI(TAG, "connection timed out")
        disconnectAndAbortSession()
    }

    companion object {
        private const val TAG = "WFEditingCompanionClient"

        /**
         * Encodes a rendered screenshot through Bitmaps.toByteArray inside a scoped trace.
         * CombinedPreviewListener uses it before sending a screenshot response.
         */
        @JvmStatic
        fun getBytes(bitmap: Bitmap): ByteArray {
            TraceEvent.scoped("WFEditingCompanionClient.bitmapToBytes").use {
                return Bitmaps.toByteArray(bitmap)
            }
        }
    }

    // Handles the future for one complication's preview data. On success it renders that
    // complication in the current session and sends the image with status 3. On failure, missing
    // data or a failed render, it sends a response with no image and status 6. Each callback holds
    // the client's write lock throughout, so the session and controller cannot be replaced while
    // it renders.
    class ComplicationPreviewListener(
        client: WFEditingCompanionClient,
        listener: Future<*>,
        requestId: Int,
        complicationInfo: ComplicationInfo,
        renderParameters: RenderParameters,
        calendarTimeInMillis: Long?,
        userStyle: UserStyleData
    ) : AbstractCwFutureListener<Any?>("previewData", listener) {
        private val client: WFEditingCompanionClient
        private val requestId: Int
        private val complicationInfo: ComplicationInfo
        private val renderParameters: RenderParameters
        private val calendarTimeInMillis: Long?
        private val userStyle: UserStyleData

        init {
            this.client = client
            this.requestId = requestId
            this.complicationInfo = complicationInfo
            this.renderParameters = renderParameters
            this.calendarTimeInMillis = calendarTimeInMillis
            this.userStyle = userStyle
        }

        override fun onFailure(e: Throwable) {
            LogUtil.logW(
                TAG,
                e,
                "Couldn't get complication preview data, will inform companion if still connected"
            )
            // When still connected, a failure still gets a reply. When disconnected, the session
            // is aborted and no reply is sent.
            client.lock.writeLock().lock()
            try {
                if (client.isDisconnected()) {
                    LogUtil.logW(
                        TAG,
                        "companion got disconnected by the time we completed the complication screenshot request, aborting the session"
                    )
                    client.disconnectAndAbortSession()
                    return
                }
                client.sendEmptyScreenshotResponse(requestId, 6)
            } finally {
                client.lock.writeLock().unlock()
            }
        }

        override fun onSuccess(o: Any?) {
            // A null result is allowed and handled below as a missing preview. A non-null result
            // of another type throws ClassCastException.
            val data = o as ComplicationData?
            client.lock.writeLock().lock()
            try {
                if (client.isDisconnected()) {
                    LogUtil.logW(
                        TAG,
                        "companion got disconnected by the time we got the preview data, aborting the session"
                    )
                    client.disconnectAndAbortSession()
                    return
                }

                if (data == null) {
                    client.sendEmptyScreenshotResponse(requestId, 6)
                    return
                }

                // A connected companion with no recorded session makes checkNotNull throw
                // NullPointerException here.
                val currentSessionInfo = Preconditions.checkNotNull(client.currentSessionInfo)
                val headlessWatchFaceClient = currentSessionInfo.headlessWatchFaceClient
                val slotId = complicationInfo.slotId.value
                // This path needs a calendar time. A listener built with a null
                // calendarTimeInMillis throws NullPointerException here, after the connection
                // check has passed.
                val calendarTimeMillis = calendarTimeInMillis!!
                // The support-library data is converted to the androidx type and then back to wire
                // form for the render call.
                val apiComplicationData = data.toApiComplicationData()
                // The request's style data is rebuilt into a UserStyle against the session's
                // schema.
                val style = UserStyle(userStyle, currentSessionInfo.userStyleSchema)
                // Renders through the impl's iHeadlessWatchFace directly. A null result becomes a
                // null bitmap; otherwise the shared-memory image bundle is read back into a
                // Bitmap.
                val bitmap =
                    AndroidxTraceEvent(
                            "HeadlessWatchFaceClientImpl.renderComplicationToBitmap",
                        ).use {
                            (headlessWatchFaceClient as HeadlessWatchFaceClientImpl).iHeadlessWatchFace
                                .renderComplicationToBitmap(
                                    ComplicationRenderParams(
                                        slotId,
                                        renderParameters.toWireFormat(),
                                        calendarTimeMillis,
                                        apiComplicationData.asWireComplicationData(),
                                        style.toWireFormat(),
                                    )
                                )
                                ?.let { SharedMemoryImage.ashmemReadImageBundle(it) }
                        }
                // A render that produced no image is reported with the same empty response and
                // status 6 as missing data.
                if (bitmap == null) {
                    client.sendEmptyScreenshotResponse(requestId, 6)
                    return
                }
                val controller = Preconditions.checkNotNull(client.controller)
                // A successful reply carries status 3 and the encoded bitmap under the original
                // request id.
                controller.sendScreenshotResponse(
                    requestId,
                    3,
                    Bitmaps.toByteArray(bitmap)
                )
            } finally {
                client.lock.writeLock().unlock()
            }
        }
    }

    // Handles the future for the preview data of several complications at once. Once the companion
    // is confirmed connected, it ends by rendering and sending a full watch face screenshot. A
    // failure of the combined future only drops the complication data and does not cancel the
    // screenshot.
    class CombinedPreviewListener(
        client: WFEditingCompanionClient,
        listener: Future<*>,
        getPreviewDataTrace: TraceEventAsync,
        onWatchFaceScreenshotRequestTrace: TraceEventAsync,
        complicationInfoList: List<ComplicationInfo>,
        renderParameters: RenderParameters,
        userStyle: UserStyleData,
        requestId: Int
    ) : AbstractCwFutureListener<Any?>(TAG + "." + "getPreviewData", listener) {
        private val client: WFEditingCompanionClient
        private val getPreviewDataTrace: TraceEventAsync
        private val onWatchFaceScreenshotRequestTrace: TraceEventAsync
        private val complicationInfoList: List<ComplicationInfo>
        private val renderParameters: RenderParameters
        private val userStyle: UserStyleData
        private val requestId: Int

        init {
            this.client = client
            this.getPreviewDataTrace = getPreviewDataTrace
            this.onWatchFaceScreenshotRequestTrace = onWatchFaceScreenshotRequestTrace
            this.complicationInfoList = complicationInfoList
            this.renderParameters = renderParameters
            this.userStyle = userStyle
            this.requestId = requestId
        }

        override fun onFailure(e: Throwable) {
            // The preview-data trace ends as soon as the future completes, in both callbacks. The
            // screenshot-request trace ends only after the reply is sent or the session is
            // aborted.
            getPreviewDataTrace.endAsync()
            LogUtil.logW(
                TAG,
                e,
                "Complication preview data combined future failed, will skip this and proceed to take screenshot",
            )
            client.lock.writeLock().lock()
            try {
                if (client.isDisconnected()) {
                    LogUtil.logW(
                        TAG,
                        "companion got disconnected by the time we completed the complication preview request, aborting the session"
                    )
                    client.disconnectAndAbortSession()
                    onWatchFaceScreenshotRequestTrace.endAsync()
                    return
                }
                val currentSessionInfo = Preconditions.checkNotNull(client.currentSessionInfo)
                val headlessWatchFaceClient = currentSessionInfo.headlessWatchFaceClient
                val bitmap =
                    TraceEvent.scoped("WFEditingCompanionClient.renderWatchFaceToBitmap").use {
                        // Rendered at the watch face's preview reference time with an empty
                        // complication map, so no preview data is supplied for any slot.
                        headlessWatchFaceClient.renderWatchFaceToBitmap(
                            renderParameters,
                            headlessWatchFaceClient.previewReferenceTimeMillis,
                            UserStyle(userStyle, currentSessionInfo.userStyleSchema),
                            /* slotIdToComplicationData= */ emptyMap()
                        )
                    }
                val controller = Preconditions.checkNotNull(client.controller)
                controller.sendScreenshotResponse(requestId, 3, getBytes(bitmap))
                onWatchFaceScreenshotRequestTrace.endAsync()
            } finally {
                client.lock.writeLock().unlock()
            }
        }

        override fun onSuccess(o: Any?) {
            // The result is a list parallel to complicationInfoList: index i holds the preview for
            // complicationInfoList[i], and a null entry means no preview was produced. The list
            // needs at least as many entries as complicationInfoList, or the indexing below
            // throws.
            val tempComplicationData = o as List<ComplicationData?>
            getPreviewDataTrace.endAsync()
            client.lock.writeLock().lock()
            try {
                if (client.isDisconnected()) {
                    LogUtil.logW(
                        TAG,
                        "companion got disconnected by the time we got the preview data, aborting the session"
                    )
                    client.disconnectAndAbortSession()
                    onWatchFaceScreenshotRequestTrace.endAsync()
                    return
                }
                val complicationIdToComplicationData: MutableMap<Int, androidx.wear.complications.data.ComplicationData> =
                    HashMap()
                TraceEvent.scoped("WFEditingCompanionClient.getComplicationDataMap").use {
                    // Each slot without a provider component name gets no entry. A slot with data
                    // gets it converted, and a slot with null data gets a fallback when provider
                    // info is available. For example, with three slots where the second has no
                    // provider and the third returned null, the map holds the first and, if its
                    // provider has a name, the third.
                    for (i in complicationInfoList.indices) {
                        val complicationData = tempComplicationData[i]
                        val complicationInfo = complicationInfoList[i]
                        // If the provider is not set, skip.
                        if (!complicationInfo.hasProviderComponentName()) {
                            continue
                        }
                        // unflattenFromString returns null for a malformed name. The value is only
                        // used in the fallback lookup, where checkNotNull then throws.
                        val componentName =
                            ComponentName.unflattenFromString(complicationInfo.providerComponentName.value)
                        val slotId = complicationInfo.slotId.value
                        if (complicationData != null) {
                            complicationIdToComplicationData[slotId] =
                                complicationData.toApiComplicationData()
                        } else {
                            LogUtil.logI(
                                TAG,
                                "Got null preview data for slotId=" +
                                    slotId +
                                    ", trying fallback preview data"
                            )
                            // Try constructing a fallback preview.
                            val complicationProviderInfo =
                                client.complicationPackageChecker.getProviderInfo(
                                    Preconditions.checkNotNull(componentName),
                                    complicationInfo.dataType.value
                                )
                            // With no provider info or no provider name there is nothing to show,
                            // so the slot is left out of the map.
                            if (
                                complicationProviderInfo == null ||
                                    complicationProviderInfo.providerName == null
                            ) {
                                LogUtil.logI(
                                    TAG,
                                    "provider info is not present for slotId:" +
                                        slotId +
                                        ", skipping fallback preview data"
                                )
                                continue
                            }
                            val providerText =
                                ComplicationText.plainText(complicationProviderInfo.providerName)
                            // Without an icon, the provider name is shown as long text. With an
                            // icon, it becomes short text plus that icon.
                            val fallbackComplicationData =
                                if (complicationProviderInfo.providerIcon == null) {
                                    ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
                                        .setLongText(providerText)
                                        .build()
                                } else {
                                    ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
                                        .setShortText(providerText)
                                        .setIcon(complicationProviderInfo.providerIcon)
                                        .build()
                                }
                            complicationIdToComplicationData[slotId] =
                                fallbackComplicationData.toApiComplicationData()
                        }
                    }
                }

                // The session recorded in onSessionStarted must still be present. Otherwise
                // checkNotNull throws NullPointerException and the lock is released by finally.
                val currentSessionInfo = Preconditions.checkNotNull(client.currentSessionInfo)
                val headlessWatchFaceClient = currentSessionInfo.headlessWatchFaceClient
                val bitmap =
                    TraceEvent.scoped("WFEditingCompanionClient.renderWatchFaceToBitmap").use {
                        // The built map, possibly empty, is rendered at the preview reference time
                        // with the style rebuilt against the session's schema.
                        headlessWatchFaceClient.renderWatchFaceToBitmap(
                            renderParameters,
                            headlessWatchFaceClient.previewReferenceTimeMillis,
                            UserStyle(userStyle, currentSessionInfo.userStyleSchema),
                            complicationIdToComplicationData
                        )
                    }
                val controller = Preconditions.checkNotNull(client.controller)
                controller.sendScreenshotResponse(requestId, 3, getBytes(bitmap))
                onWatchFaceScreenshotRequestTrace.endAsync()
            } finally {
                client.lock.writeLock().unlock()
            }
        }
    }

    /** Sends an empty screenshot to the companion. */
    fun sendEmptyScreenshotResponse(requestId: Int, statusCode: Int) {
        // Takes no lock of its own; the preview listeners call it while holding the write lock. A
        // null controller makes checkNotNull throw NullPointerException.
        val theController = Preconditions.checkNotNull(controller)
        theController.sendScreenshotResponse(requestId, statusCode, /* screenshotImage= */ null)
    }
}
