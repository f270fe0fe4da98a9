/*
 * Reads int and bool settings stored on the device through the DAO. The DAO method is chosen by
 * the spec's payload type, and the value is wrapped in a SettingResult. subscribeTo runs that same
 * read once on the dispatcher's scope and pushes the single result into a cache-latest source. It
 * returns the source's stream right away, before the read finishes. The launched job is kept in
 * subscriptions, keyed by spec, and a later subscription for the same spec replaces that map
 * entry.
 */
package com.google.android.libraries.wear.protogen.manager.local

import com.google.android.libraries.wear.protogen.SettingSpec
import com.google.android.libraries.wear.protogen.manager.SettingResult
import com.google.android.libraries.wear.protogen.manager.SettingWriter
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import java.util.concurrent.ConcurrentHashMap
import com.google.android.libraries.wear.common.stream.impl.ValueStreamCacheLatestSource
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages local settings.
 */
internal class LocalSettingManager(
  val settingDao: SettingDao,
  private val coroutineDispatcher: ProtogenCoroutineDispatcher
) {
  /** Keep track of subscriptions. */
  private val subscriptions = ConcurrentHashMap<SettingSpec, Job>()

  /** Retrieve local setting value. */
  @Suppress("UNCHECKED_CAST")
  suspend fun <T> get(settingSpec: SettingSpec, key: String): SettingResult {
    val payloadType = settingSpec.payloadType
    return when {
      // Both the primitive and the boxed class are matched, so a spec declared either way reads
      // through getInt.
      payloadType == Int::class.javaPrimitiveType || payloadType == Int::class.javaObjectType ->
        settingDao.getInt(key)?.let { it as T }

      payloadType == Boolean::class.javaPrimitiveType ||
        payloadType == Boolean::class.javaObjectType ->
        settingDao.getBool(key)?.let { it as T }

      else -> throw UnsupportedOperationException("Custom local settings are not supported")
    }.let { SettingResult(it, if (it != null) SettingWriter.LOCAL else SettingWriter.UNKNOWN) }
  }

  /**
   * A stream of the local setting at [key], starting with its stored value. The DAO reads values
   * once and has no change feed, so later writes are not pushed to this stream.
   */
  fun subscribeTo(settingSpec: SettingSpec, key: String): ValueStreamImpl<SettingResult> {
    val source = ValueStreamCacheLatestSource<SettingResult>()
    subscriptions[settingSpec] =
      CoroutineScope(coroutineDispatcher.dispatcher).launch {
        val result =
          try {
            get<Any?>(settingSpec, key)
          } catch (e: CancellationException) {
            throw e
          } catch (e: Exception) {
            SettingResult(null, SettingWriter.UNKNOWN)
          }
        source.onNext(result)
      }
    return source.toStream()
  }
}
