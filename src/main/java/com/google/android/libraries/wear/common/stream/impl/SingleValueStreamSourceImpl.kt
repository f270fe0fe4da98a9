/*
 * Feeds a SingleSubject through setValue, and toStream hands that subject to subscribers.
 * currentValue keeps only the first value set, because later calls leave it unchanged.
 */
package com.google.android.libraries.wear.common.stream.impl

import io.reactivex.subjects.SingleSubject

internal class SingleValueStreamSourceImpl<T_RESULT : Any> private constructor(
  private val subject: SingleSubject<T_RESULT>
) {
  var currentValue: Any? = null
    private set

  constructor() : this(SingleSubject.create())

  fun setValue(result: T_RESULT) {
    if (currentValue == null) {
      currentValue = result
    }
    subject.onSuccess(result)
  }

  fun toStream(): SingleValueStreamImpl<T_RESULT> = SingleValueStreamImpl(subject)
}
