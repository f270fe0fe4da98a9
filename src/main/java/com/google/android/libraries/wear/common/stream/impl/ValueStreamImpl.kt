/*
 * Wraps an RxJava Flowable. Each subscribe call passes the callback to the Flowable and wraps the
 * returned Disposable in StreamDisposableImpl.
 */
package com.google.android.libraries.wear.common.stream.impl

import io.reactivex.Flowable

internal class ValueStreamImpl<T_RESULT>(
  private val realFlowable: Flowable<T_RESULT>
) {
  fun subscribe(subscriber: (T_RESULT) -> Unit): StreamDisposableImpl {
    val disposable = realFlowable.subscribe(subscriber)
    return StreamDisposableImpl(disposable)
  }
}
