/*
 * Starts one setting subscription: subscribe() first pushes the latest stored setting into the
 * source, then builds a DataEventListener seeded with that setting's change time. It registers the
 * listener for data events on the path and records it in the manager's settingsSubscription, keyed
 * by the stream.
 */
package com.google.android.libraries.wear.protogen.manager.remote

import com.google.android.clockwork.api.Setting
import com.google.android.libraries.wear.common.stream.impl.ValueStreamCacheLatestSource
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl
import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.protogen.manager.SettingResult
import com.google.android.libraries.wear.protogen.manager.SettingWriter

internal class SubscribeToSetting(
  private val manager: RemoteSettingManager,
  private val path: String,
  private val subscriptionSource: ValueStreamCacheLatestSource<SettingResult>,
  private val setting: SettingSpec,
  private val subscription: ValueStreamImpl<SettingResult>,
) {

  suspend fun subscribe() {
    // Reading once before registering gives subscribers an initial value even if no data event
    // ever arrives.
    val latestEvent = manager.getLatestSettingProto(path)
    if (latestEvent.isError) {
      subscriptionSource.onNext(SettingResult.error())
    } else if (latestEvent.isAbsent) {
      subscriptionSource.onNext(SettingResult(null, SettingWriter.UNKNOWN))
    } else {
      subscriptionSource.onNext(
        SettingResult(
          (latestEvent.value as Setting).getValue<Any?>(setting),
          latestEvent.settingWriter,
        ),
      )
    }

    // The seed timestamp falls back to 0L whenever the latest result holds no Setting value.
    val listener =
      DataEventListener<Any?>(
        setting,
        path,
        manager.localNodeIdProvider,
        manager.registerableDataClient,
        (latestEvent.value as Setting?)?.lastChangedMs ?: 0L,
        subscriptionSource,
        manager.coroutineDispatcher,
      )

    listener.registerableDataClient.registerForDataEvents(
      listener.path,
      listener.dataListener,
    )

    // Remember the listener registered for this subscription.
    manager.settingsSubscription[subscription] = listener
  }
}
