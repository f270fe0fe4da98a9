/*
 * Stores settings as timestamped data items: each write gets a timestamp newer than any stored at
 * its path, and each read picks the item with the highest timestamp and reports whether this node
 * wrote it. The same six untyped fields are filled by several constructors with quite different
 * objects. Each method casts the fields to the types it needs, so a method works only on an
 * instance built by the constructor that stored those types. For example, the settings methods
 * need the reader, writer and node-ID objects, and `create` needs the six providers.
 */
package unnamed

import com.google.common.util.concurrent.ListeningExecutorService
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import androidx.wear.ambient.AmbientMode.AmbientController
import com.google.android.clockwork.home.setup.OemSetupService
import com.google.android.clockwork.wcs.ios.notification.common.`$AutoValue_IosNotificationRecord`
import com.google.android.clockwork.wcs.ios.notification.common.IosNotificationRecord
import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.protogen.manager.SettingResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

/** Reads and writes settings stored as timestamped data items. */
class SettingsManager {
  /**
   * These six fields are typed Any? so that each constructor can store different objects in them;
   * their names match what the settings methods cast them to, not what every constructor puts
   * there.
   */
  @JvmField val dataClientReader: Any?
  @JvmField val dataClientWriter: Any?
  @JvmField val localNodeIdProvider: Any?
  @JvmField val registerableDataClient: Any?
  @JvmField val environment: Any?
  @JvmField val dataItemPathToListenerMap: Any?

  constructor(
    context: Context?,
    tileDataSource: TileDataSource?,
    scopeProvider: ScopeProvider?,
    tileRenderer: TileRenderer?,
    deviceConfig: DeviceConfig?,
  ) {
    // Builds the loader, permit pool and screenshot store here rather than taking them as
    // arguments; only the renderer and the created scope come from the caller.
    val tileDataLoader = TileDataLoader(tileDataSource, deviceConfig)
    val permitPool = PermitPool(2)
    val screenshotStore = ScreenshotStore(context, FileStore(context, "tile_screenshots"))
    // The `!!` throws at once if no scope provider is passed, before any field is set.
    val scope = scopeProvider!!.create()
    this.dataClientWriter = tileRenderer
    dataClientReader = tileDataLoader
    localNodeIdProvider = permitPool
    environment = screenshotStore
    registerableDataClient = scope
    dataItemPathToListenerMap = HashMap<Any, Any>()
  }

  /**
   * Each of the three checked arguments is validated just before it is stored, so a null fails
   * construction. The ambient controller and updater are stored without a check.
   */
  constructor(
    deviceConfig: DeviceConfig?,
    ambientController: AmbientController?,
    ambientListener: AmbientListener?,
    context: Context?,
    ambientUpdater: AmbientUpdater?,
  ) {
    // In this form the field holds a counter rather than a map.
    dataItemPathToListenerMap = AtomicInteger()
    Preconditions.checkNotNull(deviceConfig)
    this.registerableDataClient = deviceConfig
    this.localNodeIdProvider = ambientController
    Preconditions.checkNotNull(ambientListener)
    this.environment = ambientListener
    Preconditions.checkNotNull(context)
    this.dataClientReader = context
    this.dataClientWriter = ambientUpdater
  }

  /**
   * Sets up the fields that `latestTimestampMillis`, `resolveSettingLocation`, `readSetting` and
   * `writeSetting` cast to their data-client and node-ID types. Listeners keyed by path go in a
   * concurrent map.
   */
  constructor(
    dataClientReader: DataClientReader,
    dataClientWriter: DataClientWriter,
    localNodeIdProvider: LocalNodeIdProvider,
    clock: WallClock,
    registerableDataClient: RegisterableDataClient,
    environment: SettingsEnvironment?,
  ) {
    this.dataClientReader = dataClientReader
    this.dataClientWriter = dataClientWriter
    this.localNodeIdProvider = localNodeIdProvider
    this.registerableDataClient = registerableDataClient
    this.environment = environment
    dataItemPathToListenerMap = ConcurrentHashMap<Any, Any>()
  }

  /**
   * Stores six providers by field name. `create` casts fields to Provider, but it reads them in
   * the order that the next constructor stores them.
   */
  constructor(
    localNodeIdProvider: Provider<*>,
    dataClientWriter: Provider<*>,
    environment: Provider<*>,
    dataItemPathToListenerMap: Provider<*>,
    dataClientReader: Provider<*>,
    registerableDataClient: Provider<*>,
  ) {
    this.localNodeIdProvider = localNodeIdProvider
    this.dataClientWriter = dataClientWriter
    this.environment = environment
    this.dataItemPathToListenerMap = dataItemPathToListenerMap
    this.dataClientReader = dataClientReader
    this.registerableDataClient = registerableDataClient
  }

  /**
   * `create` relies on this mapping: context, setup state store, logger, enabled flag, task
   * executor and tile manager providers, in the fields that it reads in that order.
   */
  constructor(
    contextProvider: Provider<*>,
    setupStateStoreProvider: Provider<*>,
    setupLoggerProvider: Provider<*>,
    enabledProvider: Provider<*>,
    taskExecutorProvider: Provider<*>?,
    tileManagerProvider: Provider<*>,
    marker: ByteArray?,
  ) {
    this.dataClientReader = contextProvider
    this.dataClientWriter = setupStateStoreProvider
    this.environment = setupLoggerProvider
    this.localNodeIdProvider = enabledProvider
    this.dataItemPathToListenerMap = taskExecutorProvider
    this.registerableDataClient = tileManagerProvider
  }

  /**
   * Stores platform services and a name in the shared fields; no method here casts them to these
   * types.
   */
  constructor(
    context: Context?,
    taskExecutor: ListeningExecutorService?,
    name: String?,
    activityManager: ActivityManager?,
    appStateReader: AppStateReader?,
    packageManager: PackageManager?,
  ) {
    this.dataClientReader = context
    this.localNodeIdProvider = taskExecutor
    this.dataItemPathToListenerMap = name
    this.environment = activityManager
    this.dataClientWriter = appStateReader
    this.registerableDataClient = packageManager
  }

  /**
   * Returns the timestamp to use for the next write of the setting stored at [key]: the current
   * time, or one past the latest stored timestamp if that is not older than the current time.
   */
  suspend fun latestTimestampMillis(key: String): Long {
    // Get the current time so that we can ensure that we are writing a newer timestamp than the
    // latest written one.
    val now = System.currentTimeMillis()
    // If the read gives no result, this is treated like an empty path, so the current time is
    // returned. `resolveSettingLocation` returns an error in that case instead.
    val dataItems =
      (dataClientReader as DataClientReader).dataItemsWithPath(key).readResult()
        ?: ImmutableList.of()
    if (dataItems.isEmpty()) {
      return now
    }
    val timeStamps = dataItems.map {
      SettingsWithTimestamp.parseFrom(it.data).lastChangedMs
    }
    // Cannot be null here, because the list was checked as non-empty just above.
    val latestTimestamp = timeStamps.maxOrNull()!!
    // Keeps timestamps strictly increasing even if the clock lags. For example, now = 1000 and
    // stored max = 1000 gives 1001; stored max = 900 gives 1000.
    return if (now <= latestTimestamp) latestTimestamp + 1 else now
  }

  /**
   * Reads the Setting for the given type from the highest timestamp data item found in the
   * DataStore.
   */
  suspend fun <T> readSetting(spec: SettingSpec<T>, key: String): SettingResult<T> {
    // Error and absent results from the lookup are passed through unchanged; only a present value
    // is decoded with the spec.
    val maxTimestampDataItem =
      resolveSettingLocation(key).takeUnless(SettingResult<*>::isError)
        ?: return SettingResult.error()
    if (maxTimestampDataItem.isAbsent) {
      return SettingResult.absent()
    }
    val setting =
      maxTimestampDataItem
        .value!!
        .unpackTo(spec)
    // Keeps the writer (local, remote or unknown) found by the lookup so callers can tell whose
    // write is current.
    return SettingResult(setting, maxTimestampDataItem.settingWriter)
  }

  /**
   * Returns the [SettingsWithTimestamp] with the highest timestamp stored at [key], together with
   * whether it was written by this node. Returns an error if the data items could not be read and
   * absent if there are none.
   */
  suspend fun resolveSettingLocation(key: String): SettingResult<SettingsWithTimestamp> {
    val dataItems =
      (dataClientReader as DataClientReader).dataItemsWithPath(key).readResult()
        ?: return SettingResult.error()
    if (dataItems.isEmpty()) {
      return SettingResult.absent()
    }
    // Keyed by the parsed message, so two items that parse to equal messages collapse to one
    // entry, and the later item wins.
    val dataItemsBySetting = dataItems.associateBy {
      SettingsWithTimestamp.parseFrom(it.data)
    }
    // Ties on timestamp resolve to whichever entry `maxByOrNull` meets first. The `!!` holds
    // because the items are non-empty.
    val (maxTimestampSetting, dataItem) = dataItemsBySetting.entries.maxByOrNull {
      it.key.lastChangedMs
    }!!
    // The data item's URI host holds the ID of the node that wrote it.
    val writerNodeId = dataItem.uri.host

    // The data item was written locally if its host is this node.
    val localNodeId = (localNodeIdProvider as LocalNodeIdProvider).localNodeId()
    // If no local node ID is available, no comparison is possible, so the writer is reported as
    // unknown.
    val dataItemWriter =
      if (localNodeId == null) {
        SettingWriter.UNKNOWN
      } else if (localNodeId == writerNodeId) {
        SettingWriter.LOCAL
      } else {
        SettingWriter.REMOTE
      }

    return SettingResult(maxTimestampSetting, dataItemWriter)
  }

  /**
   * Writes [value] with a fresh timestamp to the data item at [key] and returns the writer's
   * result.
   */
  suspend fun <T> writeSetting(
    spec: SettingSpec<T>,
    key: String,
    value: T,
  ): Any? {
    val settingValue =
      SettingValue.newBuilder().setBytesValue(ByteString.copyFrom(spec.toBytes(value)))
    // Computed before the write so the new item sorts after every existing one at this path in
    // `resolveSettingLocation`.
    val lastChangedMs = latestTimestampMillis(key)
    val updatedSettingsWithTimestamp =
      SettingsWithTimestamp.newBuilder()
        .setValue(settingValue.build())
        .setLastChangedMs(lastChangedMs)
        .build()
    // Writes under this node, so a later `resolveSettingLocation` on this node reports the item as
    // LOCAL.
    val response =
      (dataClientWriter as DataClientWriter).putDataItemForLocalNode(
        key,
        updatedSettingsWithTimestamp.toByteArray()
      )
    return response
  }

  /** Creates an [OemSetupController] from the injected providers. */
  fun create(
    executorService: ExecutorService,
    oemSetupService: OemSetupService,
    handler: Handler,
    enabled: Boolean,
  ): OemSetupController {
    // Each provider is resolved on every call, so each controller gets whatever the providers
    // return at that time.
    val context = (dataClientReader as Provider<*>).get() as Context
    val setupStateStore = (dataClientWriter as Provider<*>).get() as SetupStateStore
    val setupLogger = (environment as Provider<*>).get() as SetupLogger
    val isEnabled = (localNodeIdProvider as Provider<*>).get() as Boolean
    val taskExecutor = (dataItemPathToListenerMap as Provider<*>).get()!!
    val tileManager = (registerableDataClient as Provider<*>).get() as TileManager
    // The provider-supplied flag and the `enabled` argument are both passed through as separate
    // values.
    return OemSetupController(
      context,
      setupStateStore,
      setupLogger,
      isEnabled,
      taskExecutor as ListeningExecutorService,
      tileManager,
      executorService,
      oemSetupService,
      handler,
      enabled,
    )
  }

  companion object {
    /** Returns the key prefix for the given notification record. */
    @JvmStatic
    fun notificationKey(notificationRecord: IosNotificationRecord): String {
      // Appends a colon to the record's `b` field; the cast throws for records that are not this
      // AutoValue implementation.
      return (notificationRecord as `$AutoValue_IosNotificationRecord`).b + ":"
    }
  }
}
