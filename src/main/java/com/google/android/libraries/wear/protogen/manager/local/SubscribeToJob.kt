package com.google.android.libraries.wear.protogen.manager.local

import com.google.android.libraries.wear.common.stream.impl.ValueStreamCacheLatestSource
import com.google.android.libraries.wear.protogen.manager.SettingResult
import com.google.android.libraries.wear.protogen.manager.SettingWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

/** Publishes each distinct value of this flow to [valueStreamSource]. */
internal suspend fun Flow<Any?>.subscribeToJob(valueStreamSource: ValueStreamCacheLatestSource<SettingResult>) {
  // Only publish when the value changes.
  distinctUntilChanged()
    .collect { settingValue ->
      valueStreamSource.onNext(
        SettingResult(
          settingValue,
          if (settingValue != null) SettingWriter.LOCAL else SettingWriter.UNKNOWN
        )
      )
    }
}
