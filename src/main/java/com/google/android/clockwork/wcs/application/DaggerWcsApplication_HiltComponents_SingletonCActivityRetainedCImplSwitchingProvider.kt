/*
 * Returns a new RetainedLifecycleImpl on every get(). Only the DoubleCheck wrapper in
 * ActivityRetainedCImpl limits this to one per component.
 */
package com.google.android.clockwork.wcs.application

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

import javax.inject.Provider

internal class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` : Provider<Any> {
  override fun get(): Any {
    val result = RetainedLifecycleImpl()
    return result
  }
}
