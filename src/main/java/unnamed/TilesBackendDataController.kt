/*
 * Keeps four untyped slots (requester, handler, store, context) whose contents depend on the
 * constructor used, and each method casts them back to the types that one constructor stored. On
 * the tiles path, a DataRequester, TileStore, UidVerifier and TimeSource are wired together.
 * requestUpdate and updateTile look up a tile instance in the store and check it. They then send
 * each accepted update to the registered listeners and schedule or cancel provider requests
 * through the requester. On the upload-limiter path, built through getInstance, tryAcquire filters
 * log requests and rate-limits them per log source and event type, using either an in-memory map
 * or a persisted record pruned at load time. Several constructors register receivers, network
 * callbacks or view listeners, so creating an instance already has effects outside the object.
 */
package unnamed

import javax.inject.Provider

import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.wear.ambient.AmbientDelegate
import androidx.wear.ambient.AmbientMode.AmbientController
import androidx.wear.ambient.AmbientModeSupport.AmbientController as AmbientModeController

import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable
import com.google.android.clockwork.sysui.experiences.contacts.state.AutoValue_ComplicationState
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact
import com.google.android.clockwork.tiles.TileData
import com.google.android.libraries.wear.protogen.App
import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executor

/**
 * The four slots hold different types depending on which constructor built the instance, and each
 * method casts them to the types one particular constructor stored. Calling a method on an
 * instance built by another constructor fails at the cast. Meanings split into Java classes:
 * WeatherComplicationTexts (the weather complications' texts and icons), TilesTutorialState (the
 * multi-tiles tutorial's state), OnActivityLaunchClick (the settings launch on a click),
 * PhoneActionHelper (the message to the phone sent with retries).
 */
class TilesBackendDataController {
    /**
     * Typed per constructor: for example a DataRequester on the tiles path, a Random for the
     * limiter, or an ImageView in the single-View constructors.
     */
    var requester: Any? = null
    /**
     * Holds the TileStore on the tiles path, the mutable per-source record map (or null) for the
     * limiter, and a receiver, callback or listener elsewhere.
     */
    var handler: Any? = null
    /**
     * Holds the TimeSource on the tiles path, the RecordStore (or null) for the limiter, and the
     * root View for the launch animation.
     */
    var store: Any? = null
    /**
     * Holds the UidVerifier on the tiles path, the in-memory limiter map, and the
     * LaunchTransitionDrawable for the launch animation.
     */
    var context: Any? = null

    /**
     * Leaves every slot null, so any method called on such an instance fails at its first non-null
     * cast.
     */
    constructor()

    /**
     * Registers a receiver for adapter state changes only when an adapter is given. With a null
     * adapter, nothing is registered and the context slot stays null.
     */
    constructor(context: Context, adapter: BluetoothAdapter?, controller: AmbientModeController?) {
        this.requester = context
        this.handler = controller
        this.store = adapter
        if (adapter != null) {
            val receiver = BluetoothStateReceiver(this)
            this.context = receiver
            val filter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
            context.registerReceiver(receiver, filter)
        } else {
            this.context = null
        }
    }

    /**
     * Builds the layout used by requestUpdate and updateTile. The requester runs on an executor
     * named TilesDataRequester. The callback is set only after all four slots are filled, so it
     * receives an instance whose slots are already complete.
     */
    constructor(
        context: Context,
        executors: ExecutorProvider,
        tileStore: TileStore?,
        connector: ProviderConnector?,
        timeSource: TimeSource?
    ) {
        val dataRequester = DataRequesterImpl(connector, executors.namedExecutor("TilesDataRequester"))
        val verifier = UidVerifier(context.packageManager)
        this.requester = dataRequester
        this.store = timeSource
        this.context = verifier
        this.handler = tileStore
        (requester as DataRequester).setCallback(RequesterCallback(this))
    }

    /**
     * Registers the time-format receiver at once. The receiver kept in requester is only used
     * later, as the result receiver of sendTwmWatchfaceBroadcast.
     */
    constructor(context: Context, listener: SetupListener?) {
        this.requester = TwmWatchfaceReceiver(this)
        this.handler = TimeFormatReceiver(this)
        this.store = context
        this.context = listener
        val filter = IntentFilter("com.google.android.clockwork.sidekick.time_format_set")
        context.registerReceiver(handler as BroadcastReceiver, filter)
    }

    /**
     * Stops through Guards.checkNotNull when no NotificationManager is returned, before the
     * context slot is written.
     */
    constructor(context: Context, logger: EventLogger?, timeSource: TimeSource?) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        Guards.checkNotNull(notificationManager)
        this.context = notificationManager
        this.handler = RpcResponder(context, null, null)
        this.requester = logger
        this.store = timeSource
    }

    /**
     * Registers the callback kept in handler for networks with transport type 2 at construction
     * time. requester must be the ExecutorProvider that setProxyConnected later posts to.
     */
    constructor(connectivityManager: ConnectivityManager, executors: ExecutorProvider?, controller: AmbientController?) {
        this.handler = BluetoothNetworkCallback(this)
        this.context = connectivityManager
        this.requester = executors
        this.store = controller
        val request = NetworkRequest.Builder().addTransportType(2).build()
        val callback = handler as ConnectivityManager.NetworkCallback
        connectivityManager.registerNetworkCallback(request, callback)
    }

    /**
     * Clears the background of the ImageView stored in requester. setIcon later sets the drawable
     * on that same view.
     */
    constructor(view: View) {
        this.context = view
        this.requester = view.findViewById<ImageView>(2131427663)
        this.handler = view.findViewById<TextView>(2131427656)
        this.store = view.findViewById<ImageView>(2131428309)
        (requester as ImageView).setBackground(null)
    }

    /**
     * The marker is unused and only selects this overload over the single-View one. Here store and
     * handler hold TextViews.
     */
    constructor(view: View, marker: ByteArray?) {
        this.context = view
        this.requester = view.findViewById<ImageView>(2131427659)
        this.store = view.findViewById<TextView>(2131427660)
        this.handler = view.findViewById<TextView>(2131427661)
    }

    /**
     * The drawable is added to the view's overlay, so it draws above the view's content. The Rect
     * in requester is reused by runLaunchAnimation as its frame. For a view that is not yet
     * attached, only the attach-state listener is registered here, not the focus listener.
     */
    constructor(view: View, marker: CharArray?) {
        val drawable = LaunchTransitionDrawable(view.resources)
        this.store = view
        this.context = drawable
        this.requester = Rect()
        this.handler = WindowFocusListener(this, context as LaunchTransitionDrawable)
        view.overlay.add(context as Drawable)
        view.addOnAttachStateChangeListener(AttachStateListener(this, view, 0))
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnWindowFocusChangeListener(
                handler as ViewTreeObserver.OnWindowFocusChangeListener
            )
        }
    }

    /**
     * Every part must be non-null. Each check runs just before its assignment, so a null part
     * stops construction with the earlier slots already set.
     */
    constructor(parts: ControllerParts) {
        val contextPart = parts.context
        Guards.checkNotNull(contextPart)
        this.context = contextPart
        val requesterPart = parts.requester
        Guards.checkNotNull(requesterPart)
        this.requester = requesterPart
        val handlerPart = parts.handler
        Guards.checkNotNull(handlerPart)
        this.handler = handlerPart
        val storePart = parts.store
        Guards.checkNotNull(storePart)
        this.store = storePart
    }

    /**
     * responder and repository must be non-null, while runner and controller may be null.
     * loadContactMethod later reads store as the ContactRepository.
     */
    constructor(
        responder: RpcResponder?,
        repository: ContactRepository?,
        runner: TaskRunner?,
        controller: AmbientModeController?
    ) {
        Guards.checkNotNull(responder)
        this.context = responder
        Guards.checkNotNull(repository)
        this.store = repository
        this.requester = runner
        this.handler = controller
    }

    /**
     * context always gets a fresh in-memory map, which tryAcquire uses when the persisted record
     * is off. When persistLimiterRecord is on, store becomes the record store for
     * UploadLimiterRecord.pb and handler the loaded records. When it is off, both stay null, and
     * tryAcquire tests exactly that pair to choose its branch.
     */
    constructor(config: LoggerConfig, random: Random?) {
        this.context = HashMap<LimiterKey, Long>()
        this.requester = random
        if (UploadFlags.current.get().persistLimiterRecord()) {
            val uriBuilder = FileUris.builder(config.context)
            uriBuilder.setModule("cbv_module")
            uriBuilder.setRelativePath("UploadLimiterRecord.pb")
            val uri: Uri = uriBuilder.build()
            val specBuilder = StoreSpec.builder()
            specBuilder.setUri(uri)
            specBuilder.setSchema(UploadLimiterRecord.defaultInstance)
            val spec = specBuilder.build()
            // Lazily creates the shared store factory once.
            if (UploadLimiterSupport.storeFactory == null) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building a factory.
                synchronized(UploadLimiterSupport::class.java) {
                    if (UploadLimiterSupport.storeFactory == null) {
                        val storage = StorageBackend(
                            Collections.singletonList(FileBackendBuilder.forContext(config.context).build())
                        )
                        val executor: Executor = UploadLimiterSupport.executor(config)
                        val options = StoreOptions.DEFAULT
                        val handlers = HashMap<Any?, Any?>()
                        // The proto handler is registered in the handler map before the factory is
                        // created from it.
                        StorageUtil.registerHandler(ProtoHandler.INSTANCE, handlers)
                        UploadLimiterSupport.storeFactory =
                            StorageUtil.createStoreFactory(executor, storage, handlers, options)
                    }
                }
            }
            val recordStore = UploadLimiterSupport.storeFactory.getStore(spec)
            this.store = recordStore
            // loadRecord waits on the store's read and write-back futures, so this constructor
            // blocks the calling thread until both finish.
            val record = loadRecord(recordStore)
            // Copied into a HashMap because tryAcquire later replaces entries in this map.
            this.handler = HashMap(Collections.unmodifiableMap(record.records))
        } else {
            this.store = null
            this.handler = null
        }
    }

    /**
     * A pipe that cannot be created is logged rather than thrown, and context and handler are then
     * both null. Otherwise context gets the read end (index 0) and handler the write end (index
     * 1).
     */
    constructor(executor: ExecutorService?, input: InputStream?) {
        this.store = executor
        Guards.checkNotNull(input)
        this.requester = input
        val descriptors: Array<ParcelFileDescriptor>? = try {
            ParcelFileDescriptor.createReliablePipe()
        } catch (e: IOException) {
            Logs.error("FdStreamWrapper", e, "Could not create a pipe.")
            null
        }
        if (descriptors == null) {
            this.context = null
            this.handler = null
        } else {
            this.context = descriptors[0]
            this.handler = descriptors[1]
        }
    }

    /**
     * containingTypeDefaultInstance must be non-null, and messageDefaultInstance must be non-null
     * when the extension type is MESSAGE. info is dereferenced with !!, so a null info throws
     * before the second message is reached.
     */
    constructor(
        containingTypeDefaultInstance: ProtoMessage?,
        defaultValue: Any?,
        messageDefaultInstance: ProtoMessage?,
        info: ExtensionInfo?
    ) {
        if (containingTypeDefaultInstance == null) {
            throw IllegalArgumentException("Null containingTypeDefaultInstance")
        }
        if (info!!.type == ProtoFieldType.MESSAGE && messageDefaultInstance == null) {
            throw IllegalArgumentException("Null messageDefaultInstance")
        }
        this.context = containingTypeDefaultInstance
        this.handler = defaultValue
        this.requester = messageDefaultInstance
        this.store = info
    }

    /**
     * Stores the providers without calling them. The three provider constructors differ only in
     * parameter order and in which parameters may be null.
     */
    constructor(
        contextProvider: Provider,
        storeProvider: Provider?,
        requesterProvider: Provider,
        handlerProvider: Provider
    ) {
        this.context = contextProvider
        this.store = storeProvider
        this.requester = requesterProvider
        this.handler = handlerProvider
    }

    /**
     * The marker only selects this overload and is not stored.
     */
    constructor(
        handlerProvider: Provider,
        storeProvider: Provider,
        requesterProvider: Provider,
        contextProvider: Provider,
        marker: ByteArray?
    ) {
        this.handler = handlerProvider
        this.store = storeProvider
        this.requester = requesterProvider
        this.context = contextProvider
    }

    /**
     * The marker only selects this overload. handler and store may hold null providers here.
     */
    constructor(
        requesterProvider: Provider,
        handlerProvider: Provider?,
        storeProvider: Provider?,
        contextProvider: Provider,
        marker: CharArray?
    ) {
        this.requester = requesterProvider
        this.handler = handlerProvider
        this.store = storeProvider
        this.context = contextProvider
    }

    constructor(context: Context?, lazyRequester: LazyProvider?, timeSource: TimeSource?, delegate: AmbientDelegate?) {
        this.store = context
        this.requester = lazyRequester
        this.handler = timeSource
        this.context = delegate
    }

    /**
     * This layout is read by isProtoTileProvider (requester as the repository) and by
     * createTileProvider (context, handler and store).
     */
    constructor(context: Context?, logger: EventLogger?, cache: PackageInfoCache?, repository: TileProviderRepository?) {
        this.context = context
        this.handler = logger
        this.store = cache
        this.requester = repository
    }

    /**
     * This layout is read by writeSetting and setSetting. store is the dispatcher whose context
     * scopes the task, context is the app checked against a setting's writers, requester is the
     * storage backend, and handler is the writer.
     */
    constructor(dispatcher: DispatcherHolder?, app: App?, storage: StorageBackend?, writer: SettingWriter?) {
        this.store = dispatcher
        this.context = app
        this.requester = storage
        this.handler = writer
    }

    /**
     * The parameter order does not match the slot order: the three texts go to handler, requester
     * and store, and the icon goes to context.
     */
    constructor(first: String?, second: String?, third: String?, icon: Icon?) {
        this.handler = first
        this.requester = second
        this.context = icon
        this.store = third
    }

    /**
     * The key type and key value go to store and requester; the value type and value go to context
     * and handler.
     */
    constructor(keyType: ProtoFieldType?, keyValue: Any?, valueType: ProtoFieldType?, value: Any?) {
        this.store = keyType
        this.requester = keyValue
        this.context = valueType
        this.handler = value
    }

    constructor(fields: ControllerFields) {
        this.context = fields.context
        this.requester = fields.requester
        this.store = fields.store
        this.handler = fields.handler
    }

    /**
     * Drops the request with a warning when the id is unknown or belongs to another provider
     * component, so a provider can only refresh its own tiles. Pending scheduled updates for the
     * key are cancelled before the immediate request is sent. The callback's onRequest is passed
     * as a method reference.
     */
    fun requestUpdate(tileInstanceId: Int, tileProviderComponentName: ComponentName, callback: UpdateRequestCallback) {
        val tileInstance = findTileInstance(tileInstanceId)
        if (tileInstance == null) {
            Logs.warning("TilesBackendDataController", "Not requesting update as tile $tileInstanceId doesn't exist.")
            return
        }
        if (tileInstance.tileProvider.componentName != tileProviderComponentName) {
            Logs.warning("TilesBackendDataController", "Not requesting update as provider names $tileProviderComponentName and ${tileInstance.tileProvider.componentName} do not match.")
            return
        }
        val key = TileKey(tileInstance.id, tileInstance.tileProvider.componentName)
        (requester as DataRequester).cancelScheduledUpdates(key)
        (requester as DataRequester).requestUpdateFromProvider(key, callback::onRequest)
    }

    /**
     * Returns silently for an unknown id, and rejects data whose uid does not belong to the
     * provider's package. Accepted data is copied into WcsTileData and delivered to every
     * listener. Then, if its outdated time is still ahead, a refresh is scheduled at that time.
     * Finally, data that is not loading queues a RequesterTask with code 3 on the requester.
     */
    fun updateTile(tileInstanceId: Int, tileData: TileData, uid: Int) {
        val tileInstance = findTileInstance(tileInstanceId) ?: return

        val providerPackage = tileInstance.tileProvider.componentName.packageName
        if (!(context as UidVerifier).isUidForPackage(providerPackage, uid)) {
            val providerCN = tileInstance.tileProvider.componentName
            Logs.warning("TilesBackendDataController", "Not updating tile $tileInstanceId because Uid $uid did not match the provider ${providerCN.packageName} (${providerCN.shortClassName})")
            return
        }

        val key = TileKey(tileInstance.id, tileInstance.tileProvider.componentName)
        // Read once, so every listener and the scheduling check below see the same instant.
        val now = (store as TimeSource).now()

        val instanceId = tileInstance.id
        val builder = WcsTileData.Builder()
        // FULL_UPDATE is read from the bundle in tileData.a, while c() and a() supply the loading
        // flag and the outdated time.
        builder.setFullUpdate(tileData.a.getBoolean("FULL_UPDATE"))
        builder.setLoading(tileData.c())
        builder.setOutdatedTimeMs(tileData.a())
        builder.setRemoteViews(tileData.b())
        val wcsTileData = builder.build()
        // Each listener gets its own TileUpdate object built from the same WcsTileData.
        val listeners = ((handler as TileStore).listenerRegistry as ListenerRegistry).listeners as Set<TileDataListener>
        for (listener in listeners) {
            // The builder is first given defaults (not loading, no full update, outdated time -1)
            // and then overwritten with the real values. Both passes set every presence bit, so
            // the check below passes.
            val updateBuilder = TileUpdateBuilder()
            updateBuilder.setLoading(false)
            updateBuilder.setFullUpdate(false)
            updateBuilder.setOutdatedTimeMs(-1L)
            updateBuilder.remoteViews = wcsTileData.remoteViews
            updateBuilder.setOutdatedTimeMs(wcsTileData.outdatedTimeMs)
            updateBuilder.setLoading(wcsTileData.isLoading)
            updateBuilder.setFullUpdate(wcsTileData.isFullUpdate)
            // All three required properties set their own bit.
            if (updateBuilder.presentFlags != 7) {
                // Lists each required property whose bit is clear. For example, flags 5 (binary
                // 101) lack bit 2 and yield " loading".
                val missing = StringBuilder()
                if ((updateBuilder.presentFlags and 1) == 0) {
                    missing.append(" outdatedTimeMs")
                }
                if ((updateBuilder.presentFlags and 2) == 0) {
                    missing.append(" loading")
                }
                if ((updateBuilder.presentFlags and 4) == 0) {
                    missing.append(" fullUpdate")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            val remoteViews: RemoteViews? = updateBuilder.remoteViews
            val outdatedTimeMs = updateBuilder.outdatedTimeMs
            val loading = updateBuilder.loading
            val fullUpdate = updateBuilder.fullUpdate
            listener.onTileDataUpdated(instanceId, TileUpdate(remoteViews, outdatedTimeMs, loading, fullUpdate), now)
        }

        val outdatedTimeMillis = tileData.a()
        // Example: with now at 1000 and an outdated time of 5000, pending updates are cancelled
        // and one is scheduled for 5000. An outdated time that is not after now schedules nothing
        // and leaves existing schedules alone.
        if (now < outdatedTimeMillis) {
            (requester as DataRequester).cancelScheduledUpdates(key)
            ScheduledUpdateTask(this, key, outdatedTimeMillis, now).execute()
        }

        // The condition is the same flag given to setLoading above. Only data that is no longer
        // loading queues the finishing task.
        if (!tileData.c()) {
            val dataRequester = requester as DataRequesterImpl
            dataRequester.execute("DataRequester:updateFinished", RequesterTask(dataRequester, key, 3))
        }
    }

    /**
     * Returns true only for a provider registered under exactly this component with tileType 1. A
     * missing provider and any other type both log and return false.
     */
    fun isProtoTileProvider(componentName: ComponentName): Boolean {
        val tileProvider: TileProvider? =
            (requester as TileProviderRepository).getTileProviders().firstOrNull { it.componentName == componentName }
        if (tileProvider == null) {
            Logs.info("ProtoTilesBDC", "Tile provider not found ${componentName}")
            return false
        }
        if (tileProvider.tileType != 1) {
            Logs.info("ProtoTilesBDC", "Requested tile provider is not a ProtoTiles provider: ${componentName}")
            return false
        }
        return true
    }

    /**
     * Sync-only settings are never written: the storage backend is synced and SUCCESS is returned,
     * ignoring identifier and value. Every other setting goes to the writer, and the writer's
     * result is returned unchanged.
     */
    suspend fun writeSetting(setting: SettingSpec, identifier: String, value: Any?): Any? {
        if (SettingSpecs.isSyncOnly(setting)) {
            (requester as StorageBackend).sync()
            return SettingResult.SUCCESS
        }
        return (handler as SettingWriter).write(setting, identifier, value)
    }

    /**
     * Builds the list starting with inner, adds an encoding stream when at least one transform
     * yields an encoder, and then adds one monitor stream per monitor. The list is returned
     * reversed. Example: one encoder and two monitors build [inner, encoding, m1, m2], which is
     * returned as [m2, m1, encoding, inner].
     */
    fun wrapStreams(
        inner: OutputStream
    ): List<OutputStream> {
        val out = ArrayList<OutputStream>()
        out.add(inner)
        if (!(store as List<*>).isEmpty()) {
            val encoders = ArrayList<Encoder>()
            for (item in store as List<*>) {
                val encoder = (item as Transform).createEncoder()
                // Transforms that return no encoder are skipped. If none remain, no encoding
                // stream is added.
                if (encoder != null) {
                    encoders.add(encoder)
                }
            }
            val encodingStream = if (!encoders.isEmpty()) {
                EncodingOutputStream(
                    inner,
                    encoders
                )
            } else {
                null
            }
            if (encodingStream != null) {
                out.add(encodingStream)
            }
        }
        for (monitor in requester as List<*>) {
            StorageUtil.lastOf(out) as OutputStream
            out.add((monitor as StreamMonitor).createOutputMonitor())
        }
        Collections.reverse(out)
        return out
    }

    /**
     * Logging happens before the writer check, so rejected requests are logged too. The write runs
     * asynchronously in a task scoped to the dispatcher's context, and the returned future
     * completes through the CompletableResult handed to SetSettingTask.
     */
    fun setSetting(setting: SettingSpec, identifier: String, value: Any?): SettingFuture {
        val tag = SettingsLog.TAG
        if (Log.isLoggable(tag, Log.INFO)) {
            val settingToSet = "Setting $identifier to $value"
            // Splits the message into pieces of at most 4064 minus the tag length characters, each
            // logged as its own line.
            for (line in TextSplitter.split(settingToSet, 4064 - tag.length)) {
                Log.i(tag, line as String)
            }
        }

        // Only apps which have write access to the setting can write to it.
        if (!(setting.writers as List<*>).contains(context)) {
            throw IllegalStateException("Illegal setting fetch: app=$context is not writer for " + "setting=$setting")
        }

        // The scope is created per call from the context of the dispatcher held in store.
        val scope = TaskScopes.create((store as DispatcherHolder).context as TaskContext)
        val result = CompletableResult(null as ByteArray?, null as ByteArray?)
        TaskLauncher.launch(scope, null, SetSettingTask(this, setting, identifier, value, result, null), 3)
        return result.asFuture()
    }

    /**
     * The state must be an AutoValue_ComplicationState. The lookup key is only checked for null.
     * The lookup by data id is submitted to the repository's executor and then awaited, so the
     * caller blocks. A null result becomes ContactMethodNotFoundException.
     */
    @Throws(ContactMethodNotFoundException::class)
    fun loadContactMethod(complicationState: ComplicationState): ContactMethod {
        val repositoryValue = store
        val state = complicationState as AutoValue_ComplicationState
        NullChecks.check(state.lookupKey)
        val dataId = state.dataId
        val repository = repositoryValue as ContactRepository
        val contactMethod = FutureUtil.await(
            repository.executor.submit(NamedCallable("loadContactMethodById", LoadContactMethodTask(repository, dataId)))
        ) as ContactMethod?
        if (contactMethod == null) {
            throw ContactMethodNotFoundException()
        }
        return contactMethod
    }

    /**
     * Accepts only SMS or PHONE kinds and requires a selected contact. In mode 2 it saves a
     * complication state typed PHONE or SMS. In any other mode, PHONE logs an event and starts a
     * call. SMS either composes directly and marks the view as sending, or stores the address as
     * pending and continues the flow.
     */
    fun addContactComplication() {
        val selection = store as ContactMethodSelection
        val controllerValue = selection.controller
        val kind = selection.kind
        val contactMethodValue = selection.contactMethod
        Guards.checkArgument(kind == ContactMethodKind.SMS || kind == ContactMethodKind.PHONE)

        val controller = controllerValue as ContactsController
        val contact: Contact = controller.selectedContact
        Guards.checkNotNull(contact)
        if (controller.mode == 2) {
            val contactMethod = contactMethodValue as ContactMethod
            Logs.debug("Contacts", "Adding complication %d with lookup %s and data id is %d", controller.complicationId, contact.lookupKey, contactMethod.dataId)
            val builder = ComplicationState.builder()
            builder.setContactId(contact.id)
            builder.setLookupKey(contact.lookupKey)
            builder.setDataId(contactMethod.dataId)
            builder.setType(if (kind == ContactMethodKind.PHONE) ComplicationType.PHONE else ComplicationType.SMS)
            controller.saveComplication(builder.build())
            return
        }
        if (kind == ContactMethodKind.PHONE) {
            controller.logger.logEvent(ContactsEvent.CONTACTS_APP_CONTACT_METHOD_PHONE)
            controller.actionLauncher.startCall(contact.displayName, (contactMethodValue as ContactMethod).address, 1)
            return
        }
        if (controller.settings.canReplyDirectly()) {
            controller.actionLauncher.composeMessage(contact.lookupKey, (contactMethodValue as ContactMethod).address)
            controller.view.setSending(true)
            return
        }
        controller.pendingAddress = (contactMethodValue as ContactMethod).address
        controller.continueFlow()
    }

    /**
     * Fills the Rect in requester with the visible display frame, then grows each side outward by
     * that side's system window inset. For example, a top of 24 with a top inset of 24 becomes 0.
     * The drawable is given the grown bounds, and the maximum blur is read from a resource as a
     * float on every call.
     */
    fun runLaunchAnimation(
        colors: IntArray?, startColor: Int, endColor: Int, percentToBlur: Int, durationInMs: Int, completedCallback: Runnable?
    ) {
        (store as View).getWindowVisibleDisplayFrame(requester as Rect)

        val rootInsets: WindowInsets = (store as View).rootWindowInsets
        val frame = requester as Rect
        frame.top -= rootInsets.systemWindowInsetTop
        frame.left -= rootInsets.systemWindowInsetLeft
        frame.bottom += rootInsets.systemWindowInsetBottom
        frame.right += rootInsets.systemWindowInsetRight
        (context as LaunchTransitionDrawable).setBounds(requester as Rect)

        val outValue = TypedValue()
        (store as View).resources.getValue(2131166849, outValue, true)
        val maxBlur = outValue.float

        (context as LaunchTransitionDrawable).start(
            colors, startColor, endColor, maxBlur, null, percentToBlur, durationInMs, completedCallback, null
        )
    }

    /**
     * The receiver in requester gets the final result of the ordered broadcast. Only receivers
     * holding the named permission get the intent, and the initial result code is RESULT_OK.
     */
    fun sendTwmWatchfaceBroadcast() {
        val twmWatchFaceIntent = Intent("com.google.android.wearable.action.GET_TWM_WATCHFACE")
        val twmResponseReceiver = requester as BroadcastReceiver
        (store as Context).sendOrderedBroadcast(
            twmWatchFaceIntent,
            "com.google.android.permission.PROVIDE_SETUP_DEFAULTS",
            twmResponseReceiver,
            null /*scheduler*/,
            Activity.RESULT_OK /*initialCode*/,
            null /*initialData*/,
            null /*initialExtras*/)
    }

    /**
     * Hands the change to the background executor as a named runnable, so the caller does not wait
     * for it. The runnable gets this instance, the flag and code 6.
     */
    fun setProxyConnected(hasConnection: Boolean) {
        (requester as ExecutorProvider)
            .backgroundExecutor()
            .execute(
                NamedRunnable(
                    "BtProxyConnectionMgr",
                    ConnectionStateRunnable(this, hasConnection, 6)
                )
            )
    }

    /**
     * Works only on instances from the single-View constructor, whose requester holds the
     * ImageView.
     */
    fun setIcon(icon: Drawable?) {
        (requester as ImageView).setImageDrawable(icon)
    }

    /**
     * Works only on instances from the View-and-CharArray constructor.
     */
    fun isLaunchShowing(): Boolean {
        return (context as LaunchTransitionDrawable).isShowing()
    }

    /**
     * Filters run in this order. Event type 6 is refused unless all event types are logged.
     * Delivery mode 4 is refused unless all delivery modes are logged. With sampling on, a random
     * draw at or above the rate is refused. Event type 0 is treated as 2 throughout. What remains
     * is rate-limited per log source and event type, and only an allowed call records the current
     * time.
     */
    fun tryAcquire(request: LogRequest): Boolean {
        FlagState.ensureInitialized()
        val logAllEventTypes = UploadFlags.current.get().logAllEventTypes()
        var allowed = false
        if (!logAllEventTypes) {
            val eventType = EventTypes.decode(request.eventType)
            if (EventTypes.getNumber(if (eventType == 0) 2 else eventType) == 6) {
                return false
            }
        }
        FlagState.ensureInitialized()
        if (!UploadFlags.current.get().logAllDeliveryModes()) {
            val deliveryMode = DeliveryModes.decode(request.deliveryMode)
            if (deliveryMode != 0 && deliveryMode == 4) {
                return false
            }
        }
        FlagState.ensureInitialized()
        if (UploadFlags.current.get().samplingEnabled() &&
            (requester as Random).nextDouble() >= UploadFlags.current.get().samplingRate()) {
            return false
        }
        val logSourceId: Long = request.logSourceId
        val decodedType = EventTypes.decode(request.eventType)
        val eventType = if (decodedType == 0) 2 else decodedType
        val limiterKey = LimiterKey(logSourceId, eventType)
        val interval = UploadLimiterSupport.minUploadIntervalMs()
        val records = handler
        // The persisted branch is taken only when the constructor loaded records; otherwise the
        // in-memory map in context decides.
        if (records != null && store != null) {
            synchronized(records) {
                val sourceId: Long = request.logSourceId
                var type = EventTypes.decode(request.eventType)
                if (type == 0) {
                    type = 2
                }
                val currentRecords = handler
                // A source or type with no recorded upload counts as the epoch, so its first
                // request passes the time check.
                val lastUpload: ProtoTimestamp = if (currentRecords == null) {
                    TimestampUtil.EPOCH
                } else {
                    synchronized(currentRecords) {
                        val times = (handler as Map<Long, UploadTimes?>)[sourceId]
                        if (times == null) {
                            TimestampUtil.EPOCH
                        } else {
                            val typeKey: Long = EventTypes.getNumber(type).toLong()
                            var found: ProtoTimestamp = TimestampUtil.EPOCH
                            val uploadTimes = times.lastUploadByType as Map<Long, ProtoTimestamp>
                            if (uploadTimes.containsKey(typeKey)) {
                                found = uploadTimes[typeKey] as ProtoTimestamp
                            }
                            found
                        }
                    }
                }
                // Example: with an interval of 60000, a last upload at 100000 and now at 170000,
                // 160000 < 170000 holds and the upload is allowed. A non-positive interval allows
                // every call.
                if (interval <= 0L || TimestampUtil.toMillis(lastUpload) + interval < System.currentTimeMillis()) {
                    val updatedSourceId: Long = request.logSourceId
                    var updatedType = EventTypes.decode(request.eventType)
                    if (updatedType == 0) {
                        updatedType = 2
                    }
                    val timestamp = TimestampUtil.fromMillis(System.currentTimeMillis())
                    val lockedRecords = handler
                    if (lockedRecords != null) {
                        synchronized(lockedRecords) {
                            val recordMap = handler as MutableMap<Long, UploadTimes>
                            val existing = recordMap[updatedSourceId]
                            val base = existing ?: UploadTimes.defaultInstance
                            val builder: MessageBuilder = UploadTimesBuilder()
                            builder.mergeFrom(base)
                            val typeKey: Long = EventTypes.getNumber(updatedType).toLong()
                            // When the high bit of memoizedSize is clear, the instance is copied
                            // before editing, so the put below writes to the builder's own copy.
                            if ((builder.instance.memoizedSize and Int.MIN_VALUE) == 0) {
                                builder.copyOnWrite()
                            }
                            val times = builder.instance as UploadTimes
                            val timesMap = times.lastUploadByType
                            // An immutable map is replaced by a mutable copy before the put.
                            if (!timesMap.isMutable) {
                                times.lastUploadByType = timesMap.mutableCopy()
                            }
                            times.lastUploadByType.put(typeKey, timestamp)
                            recordMap[updatedSourceId] = builder.build() as UploadTimes
                        }
                    }
                    // The whole map is written back on each allowed call, replacing the stored
                    // record. The update runs through SameThreadExecutor and its future is not
                    // awaited.
                    val recordBuilder = UploadLimiterRecordBuilder()
                    recordBuilder.putAllRecords(handler as Map<Long, UploadTimes>)
                    val record = recordBuilder.build() as UploadLimiterRecord
                    (store as RecordStore).updateData(RecordReplacer(record, 2), SameThreadExecutor.INSTANCE)
                    allowed = true
                }
            }
        } else {
            // The first request for a key, or any request with a non-positive interval, is
            // allowed. Example: with an interval of 60000 and a last time of 100000, a call at
            // 160001 is allowed and one at 160000 is not.
            synchronized(context!!) {
                val lastTime = (context as Map<LimiterKey, Long>)[limiterKey]
                val currentTimeMillis = System.currentTimeMillis()
                if (lastTime != null && interval > 0L) {
                    if (lastTime + interval < currentTimeMillis) {
                        allowed = true
                    }
                } else {
                    allowed = true
                }
                // Only allowed calls move the stored time, so refused calls do not push the next
                // allowed time further out.
                if (allowed) {
                    (context as MutableMap<LimiterKey, Long>)[limiterKey] = currentTimeMillis
                }
            }
        }
        return allowed
    }

    /** Finds the [TileInstance] for the given [tileInstanceId]. */
    private fun findTileInstance(tileInstanceId: Int): TileInstance? =
            (handler as TileStore).getTileInstances().firstOrNull { it.id == tileInstanceId }

    /**
     * Works only on instances from the extension constructor, whose store holds the ExtensionInfo.
     */
    fun getFieldType(): ProtoFieldType {
        return (store as ExtensionInfo).type
    }

    /**
     * Creates a new client on every call from the layout of the Context, logger, cache and
     * repository constructor.
     */
    fun createTileProvider(name: ComponentName): TileProviderClient {
        return TileProviderClient(context as Context, name, handler as EventLogger, store as PackageInfoCache)
    }

    companion object {
        @Volatile
        private var instance: TilesBackendDataController? = null

        /**
         * Builds the instance once with double-checked locking. Later calls ignore their config
         * and return the first instance.
         */
        @JvmStatic
        fun getInstance(config: LoggerConfig): TilesBackendDataController {
            if (instance == null) {
                synchronized(TilesBackendDataController::class.java) {
                    if (instance == null) {
                        instance = TilesBackendDataController(config, SharedRandom.instance)
                    }
                }
            }
            return instance!!
        }

        /** Reads the stored record, drops entries older than the upload interval and writes it back. */
        private fun loadRecord(recordStore: RecordStore): UploadLimiterRecord {
            // Starts as the default record, which is returned unchanged if reading fails.
            var record = UploadLimiterRecord.defaultInstance
            try {
                // Example: now at 1000000 with an interval of 60000 gives a cutoff of 940000. A
                // timestamp of 940000 is dropped and 940001 is kept.
                val cutoff = System.currentTimeMillis() - UploadLimiterSupport.minUploadIntervalMs()
                record = recordStore.getData().get() as UploadLimiterRecord
                val recentRecords = HashMap<Long, UploadTimes>()
                for (entry in Collections.unmodifiableMap(record.records).entries) {
                    val recentTimes = HashMap<Long, ProtoTimestamp>()
                    for (timeEntry in Collections.unmodifiableMap((entry.value as UploadTimes).lastUploadByType).entries) {
                        if (TimestampUtil.toMillis(timeEntry.value as ProtoTimestamp) > cutoff) {
                            recentTimes[timeEntry.key as Long] = timeEntry.value as ProtoTimestamp
                        }
                    }
                    // Sources left with no recent times are dropped rather than kept as empty
                    // entries.
                    if (!recentTimes.isEmpty()) {
                        val sourceId = entry.key as Long
                        val builder: MessageBuilder = UploadTimesBuilder()
                        if ((builder.instance.memoizedSize and Int.MIN_VALUE) == 0) {
                            builder.copyOnWrite()
                        }
                        val times = builder.instance as UploadTimes
                        val timesMap = times.lastUploadByType
                        if (!timesMap.isMutable) {
                            times.lastUploadByType = timesMap.mutableCopy()
                        }
                        times.lastUploadByType.putAll(recentTimes)
                        recentRecords[sourceId] = builder.build() as UploadTimes
                    }
                }
                val recordBuilder = UploadLimiterRecordBuilder()
                recordBuilder.putAllRecords(recentRecords)
                record = recordBuilder.build() as UploadLimiterRecord
                // The write-back is awaited, so the pruned record is stored before the constructor
                // uses it.
                recordStore.updateData(RecordReplacer(record, 0), SameThreadExecutor.INSTANCE).get()
            } catch (e: CancellationException) {
                // Falls back to the last record obtained.
            } catch (e: ExecutionException) {
                // Falls back to the last record obtained.
            } catch (e: InterruptedException) {
                // Falls back to the last record obtained.
            }
            return record
        }
    }
}
