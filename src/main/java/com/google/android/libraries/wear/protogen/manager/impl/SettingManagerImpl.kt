/*
 * Routes setting reads, writes and subscriptions either to a local store or to a remote manager,
 * chosen per spec by isLocal (one reader and one writer, the same app). get and set first check
 * that the host app is a reader or writer, then run the suspend work in a new coroutine on the
 * shared dispatcher. They return a single-value stream at once, which is filled when that
 * coroutine finishes. Watch-specific settings append the watch node id to the setting path, so
 * each watch has its own key.
 */
package com.google.android.libraries.wear.protogen.manager.impl

import com.google.android.libraries.wear.common.result.SuccessOrFailure
import com.google.android.libraries.wear.common.stream.impl.SingleValueStreamImpl
import com.google.android.libraries.wear.common.stream.impl.SingleValueStreamSourceImpl
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl
import com.google.android.libraries.wear.protogen.App
import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.protogen.SharedSetting
import com.google.android.libraries.wear.protogen.WatchSpecificSetting
import com.google.android.libraries.wear.protogen.manager.SettingManager
import com.google.android.libraries.wear.protogen.manager.SettingResult
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import com.google.android.libraries.wear.protogen.manager.local.BoolSetting
import com.google.android.libraries.wear.protogen.manager.local.IntSetting
import com.google.android.libraries.wear.protogen.manager.local.LocalSettingManager
import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingManagerImpl(
  private val coroutineDispatcher: ProtogenCoroutineDispatcher,
  private val hostApp: App,
  private val localSettingManager: LocalSettingManager,
  private val remoteSettingManager: RemoteSettingManager) : SettingManager {

  suspend fun getSuspend(spec: SettingSpec, path: String): SettingResult {
    return if (spec.isLocal) {
      // The local manager is asked for an untyped value, since the stored type (int or boolean) is
      // not known here.
      localSettingManager.get<Any?>(spec, path)
    } else {
      remoteSettingManager.get(spec, path)
    }
  }

  suspend fun setSuspend(spec: SettingSpec, path: String, value: Any?): SuccessOrFailure {
    // Local writes go straight to the DAO as IntSetting or BoolSetting; any other value, null
    // included, throws UnsupportedOperationException instead of returning a failure.
    if (spec.isLocal) {
      // Local settings are only stored as ints or booleans.
      when (value) {
        is Int -> {
          localSettingManager.settingDao.write(IntSetting(path, value))
        }
        is Boolean -> {
          localSettingManager.settingDao.write(BoolSetting(path, value))
        }
        else -> throw UnsupportedOperationException("Custom local settings are not supported")
      }

      return SuccessOrFailure.SUCCESS
    } else {
      return remoteSettingManager.set(spec, path, value)
    }
  }

  private fun setInternal(spec: SettingSpec, path: String, value: Any?): SingleValueStreamImpl<SuccessOrFailure> {
    // Fails with IllegalStateException on the caller's thread, before any coroutine is launched,
    // when the host app is not among the spec's writers.
    check(spec.writers.contains(hostApp)) {
      "Illegal setting fetch: app=${hostApp} is not writer for setting=$spec"
    }

    // Each call builds its own scope on the shared dispatcher, so the caller gets the stream
    // before setSuspend has run.
    val coroutineScope = CoroutineScope(coroutineDispatcher.dispatcher)
    val singleValueStreamSource = SingleValueStreamSourceImpl<SuccessOrFailure>()
    coroutineScope.launch {
      val successOrFailure = setSuspend(spec, path, value)
      singleValueStreamSource.setValue(successOrFailure)
    }

    return singleValueStreamSource.toStream()
  }

  /**
   * Unlike get and set, subscriptions do no reader or writer check on the host app.
   */
  private fun subscribeToInternal(spec: SettingSpec, path: String): ValueStreamImpl<SettingResult> {
    if (spec.isLocal) {
      return localSettingManager.subscribeTo(spec, path)
    }
    return remoteSettingManager.subscribeTo(spec, path)
  }

  override fun get(setting: SharedSetting): SingleValueStreamImpl<SettingResult> {
    val path = setting.path

    // Throws IllegalStateException synchronously when the host app is not a reader, so no stream
    // is created.
    check(setting.readers.contains(hostApp)) {
      "Illegal setting fetch: app=${hostApp} is not reader for setting=$setting"
    }

    val coroutineScope = CoroutineScope(coroutineDispatcher.dispatcher)
    val singleValueStreamSource = SingleValueStreamSourceImpl<SettingResult>()
    coroutineScope.launch {
      val settingResult = getSuspend(setting, path)
      singleValueStreamSource.setValue(settingResult)
    }

    return singleValueStreamSource.toStream()
  }

  override fun set(setting: SharedSetting, value: Any?): SingleValueStreamImpl<SuccessOrFailure> {
    return setInternal(setting, setting.path, value)
  }

  override fun set(setting: WatchSpecificSetting, watchNodeId: String, value: Any?) {
    // With path "a/b" and node "n1", the write goes to "a/b/n1"; the result stream from
    // setInternal is dropped here.
    setInternal(setting, "${setting.path}/$watchNodeId", value)
  }

  override fun subscribeTo(setting: SharedSetting): ValueStreamImpl<SettingResult> {
    return subscribeToInternal(setting, setting.path)
  }

  override fun subscribeTo(setting: WatchSpecificSetting, watchNodeId: String): ValueStreamImpl<SettingResult> {
    // Builds the same per-watch path as the watch-specific set, so both calls refer to the same
    // key.
    return subscribeToInternal(setting, "${setting.path}/$watchNodeId")
  }
}
