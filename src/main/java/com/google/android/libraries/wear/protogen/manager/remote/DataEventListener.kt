package com.google.android.libraries.wear.protogen.manager.remote

import android.net.Uri
import android.util.Log
import com.google.android.clockwork.api.Setting
import com.google.android.gms.wearable.DataEvent
import com.google.android.libraries.wear.common.communication.wearable.common.SingleDataEventListener
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient
import com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider
import com.google.android.libraries.wear.common.stream.impl.ValueStreamCacheLatestSource
import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.protogen.manager.SettingResult
import com.google.android.libraries.wear.protogen.manager.SettingWriter
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "DataEventListener"

/**
 * A [SingleDataEventListener] that listens for a specific setting path and extracts a [SettingValue]
 * payload.
 *
 * @property path The setting path to listen for
 * @property latestSettingTimestamp The cached timestamp for this setting.  This is checked against
 *   the [Setting.last_changed_ms] to determine if the setting has changed since it was last
 *   queried.
 * @property settingValueStreamSource The [ValueStreamCacheLatestSource] to report the last
 *   known setting value to.
 * @property coroutineDispatcher The [ProtogenCoroutineDispatcher] for the ProtoGen client.
 */
internal class DataEventListener<T>(
  private val settingSpec: SettingSpec,
  val path: String,
  val localNodeIdProvider: LocalNodeIdProvider,
  val registerableDataClient: LiveListenerRegisterableDataClient,
  var latestSettingTimestamp: Long,
  val settingValueStreamSource: ValueStreamCacheLatestSource<SettingResult>,
  private val coroutineDispatcher: ProtogenCoroutineDispatcher
) : SingleDataEventListener() {

  private val coroutineScope = CoroutineScope(coroutineDispatcher.dispatcher)

  @Synchronized
  override fun onDataChanged(dataEvent: DataEvent) {
    // An item without a payload is dropped, and the cached timestamp stays unchanged.
    if (dataEvent.dataItem.data == null) {
      Log.e(TAG, "Received a data item with null payload. Ignoring.")
      return
    }

    val setting = Setting.parseFrom(dataEvent.dataItem.data)
    val timestamp = setting.lastChangedMs
    // Strictly newer only: an event whose timestamp equals or precedes the cached one is ignored,
    // so a repeated delivery is not republished.
    if (latestSettingTimestamp < timestamp) {
      // Update timestamp
      latestSettingTimestamp = timestamp
      // The value returned may be null; this is logged and the null value is still reported.
      val value: T? = setting.getValue(settingSpec)
      if (value == null) {
        Log.e(TAG, "setting value is null")
      }

      val hostNode: Uri = dataEvent.dataItem.uri
      // The host of a Wearable data item URI is the id of the node that wrote it.
      val receivedDataItemNodeId = hostNode.host
      coroutineScope.launch {
        settingValueStreamSource.onNext(
          SettingResult(
            value,
            when (val localNodeId = localNodeIdProvider.getLocalNodeId()) {
              null -> SettingWriter.UNKNOWN
              receivedDataItemNodeId -> SettingWriter.LOCAL
              else -> SettingWriter.REMOTE
            }
          )
        )
      }
    }
  }
}
