/*
 * Holds the Disposable returned by an RxJava subscription and exposes no members.
 */
package com.google.android.libraries.wear.common.stream.impl

import io.reactivex.disposables.Disposable

internal class StreamDisposableImpl(
  private val realDisposable: Disposable
)
