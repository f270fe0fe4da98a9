/*
 * Wraps an RxJava Single. Each subscribe call passes the callback to the Single and wraps the
 * returned Disposable in StreamDisposableImpl.
 */
package com.google.android.libraries.wear.common.stream.impl

import io.reactivex.Single

internal class SingleValueStreamImpl<T_RESULT>(
  private val realSingle: Single<T_RESULT>
) {
  fun subscribe(subscriber: (T_RESULT) -> Unit): StreamDisposableImpl {
    val disposable = realSingle.subscribe(subscriber)
    return StreamDisposableImpl(disposable)
  }
}
