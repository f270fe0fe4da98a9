package com.google.android.libraries.wear.protogen.manager.remote

import com.google.android.clockwork.api.Setting
import com.google.android.clockwork.api.SettingValue
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.wear.common.communication.wearable.data.DataClientReader
import com.google.android.libraries.wear.common.communication.wearable.data.DataClientWriter
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient
import com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider
import com.google.android.libraries.wear.common.result.SuccessOrFailure
import com.google.android.libraries.wear.common.stream.impl.ValueStreamCacheLatestSource
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.protogen.manager.SettingResult
import com.google.android.libraries.wear.protogen.manager.SettingWriter
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import com.google.protobuf.ByteString
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Manager class for reading and writing settings that are stored as wearable data items.
 *
 * <p>Each setting is written as a data item for the local node. When reading, the most recently
 * changed data item for the setting's path is used, and the writer is reported as local or remote
 * depending on which node wrote it.
 */
internal class RemoteSettingManager(
  private val dataClientReader: DefaultDataClientReader,
  private val dataClientWriter: DataClientWriter,
  val localNodeIdProvider: LocalNodeIdProvider,
  clock: SystemClockImpl,
  val registerableDataClient: LiveListenerRegisterableDataClient,
  val coroutineDispatcher: ProtogenCoroutineDispatcher,
) {

  // Data event listeners registered for each active subscription.
  val settingsSubscription = ConcurrentHashMap<ValueStreamImpl<SettingResult>, DataEventListener<*>>()

  /**
   * Returns a timestamp strictly later than every stored lastChangedMs for the path, so a new
   * write is picked as latest even when another node's clock runs ahead. With no items, or a
   * failed read, it is the current time.
   */
  suspend fun calculateLastChangedMs(path: String): Long {
    val now = System.currentTimeMillis()

    // Pick a timestamp later than every existing data item for this path.
    val items = dataClientReader.dataItemsWithPath(path).getAsList().orEmpty()
    if (items.isEmpty()) {
      return now
    }

    val lastChangeTimes = ArrayList<Long>(items.size)
    for (item in items) {
      lastChangeTimes.add(Setting.parseFrom(item.payload).lastChangedMs)
    }

    // Never null here, because items is non-empty.
    val latest = lastChangeTimes.maxOrNull()!!
    if (now > latest) {
      return now
    } else {
      // If now is 1000 and the latest stored value is 1500, this returns 1501.
      return latest + 1
    }
  }

  /**
   * A failed read gives an error result. A path with no items gives a null value with an UNKNOWN
   * writer.
   */
  suspend fun get(spec: SettingSpec, path: String): SettingResult {
    val result = getLatestSettingProto(path)
    if (result.isError) {
      return SettingResult.error()
    } else if (result.isAbsent) {
      return SettingResult(null, SettingWriter.UNKNOWN)
    }
    return SettingResult(
      (result.value as Setting).getValue<Any?>(spec),
      result.settingWriter,
    )
  }

  suspend fun getLatestSettingProto(path: String): SettingResult {
    // A null list marks a failed read, which differs from an empty list, where nothing is stored.
    val items = dataClientReader.dataItemsWithPath(path).getAsList()
      ?: return SettingResult.error()

    if (items.isEmpty()) {
      return SettingResult(null, SettingWriter.UNKNOWN)
    }

    // Parse all setting data items for the path and pick the most recently changed one.
    val settingValues = LinkedHashMap<Setting, DataClientReader.DataItem>()
    for (item in items) {
      // Equal Setting protos collapse into one key, and the later data item overwrites the
      // earlier.
      settingValues[Setting.parseFrom(item.payload)] = item
    }

    // Never null because items is non-empty. On equal lastChangedMs, the first entry in insertion
    // order wins.
    val (most, dataItem) = settingValues.entries.maxByOrNull { (setting, _) -> setting.lastChangedMs }!!
    // The URI host is the node that wrote the item.
    val writerNodeId = dataItem.uri.host

    return SettingResult(
      most,
      when (localNodeIdProvider.getLocalNodeId()) {
        // Without a local node id, the writer cannot be classified.
        null -> SettingWriter.UNKNOWN
        writerNodeId -> SettingWriter.LOCAL
        else -> SettingWriter.REMOTE
      },
    )
  }

  /**
   * Int, Boolean, String, Float and Long get typed fields. Any other value, null included, is
   * encoded by spec.toBytes.
   */
  suspend fun set(spec: SettingSpec, path: String, value: Any?): SuccessOrFailure {
    val settingValue = when (value) {
      is Int -> SettingValue.newBuilder().setIntValue(value).build()
      is Boolean -> SettingValue.newBuilder().setBoolValue(value).build()
      is String -> SettingValue.newBuilder().setStringValue(value).build()
      is Float -> SettingValue.newBuilder().setFloatValue(value).build()
      is Long -> SettingValue.newBuilder().setInt64Value(value).build()
      else -> SettingValue.newBuilder().setSerializedVal(ByteString.copyFrom(spec.toBytes(value))).build()
    }

    // Computed before building, so the written timestamp exceeds all stored ones for this path.
    val lastChangedMs = calculateLastChangedMs(path)

    // Build the setting as an atomic blob of data.
    val setting = Setting.newBuilder()
      .setSettingValue(settingValue)
      .setLastChangedMs(lastChangedMs)
      .build()

    // Write the serialized setting data, overwriting any existing value.
    return dataClientWriter.putDataItemForLocalNode(path, setting.toByteArray()) as SuccessOrFailure
  }

  /**
   * A stream of the setting at [path]: the latest stored value first, then each newer one the
   * data layer reports. The subscription is kept in [settingsSubscription] under its stream.
   */
  fun subscribeTo(spec: SettingSpec, path: String): ValueStreamImpl<SettingResult> {
    val source = ValueStreamCacheLatestSource<SettingResult>()
    val stream = source.toStream()
    CoroutineScope(coroutineDispatcher.dispatcher).launch {
      SubscribeToSetting(this@RemoteSettingManager, path, source, spec, stream).subscribe()
    }
    return stream
  }
}
