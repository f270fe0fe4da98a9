/*
 * Publishes items through a BehaviorProcessor, and onNext records each item in currentValue.
 * Streams from toStream replay the latest item to new subscribers and, under backpressure, keep
 * only the newest pending item.
 */
package com.google.android.libraries.wear.common.stream.impl

import io.reactivex.processors.BehaviorProcessor

internal class ValueStreamCacheLatestSource<T_RESULT> private constructor(
  private val behaviorProcessor: BehaviorProcessor<T_RESULT>
) {
  var currentValue: Any? = null
    private set

  constructor() : this(BehaviorProcessor.create())

  fun toStream(): ValueStreamImpl<T_RESULT> = ValueStreamImpl(
    behaviorProcessor
      .onBackpressureLatest()
  )
  fun onNext(item: T_RESULT) {
    currentValue = item
    behaviorProcessor.onNext(item)
  }
}
