/*
 * Scopes objects to an activity's retained lifetime. It owns one lazily made lifecycle object and
 * creates activity builders tied to both itself and the singleton component.
 */
package com.google.android.clockwork.wcs.application

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.internal.DoubleCheck

import javax.inject.Provider

internal class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) : `WcsApplication_HiltComponents$ActivityRetainedC`() {
  private val activityRetainedCImpl = this

  private val lifecycleProvider: Provider<Any>

  init {
    // DoubleCheck keeps this to one RetainedLifecycleImpl per component, even when the first calls
    // happen at the same time.
    lifecycleProvider = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())
  }

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
    // The cast holds because the provider only ever returns RetainedLifecycleImpl.
    return lifecycleProvider.get() as ActivityRetainedLifecycle
  }

  /**
   * Each call returns a new builder, and every builder refers back to this same retained
   * component.
   */
  override fun activityComponentBuilder(): `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCBuilder` {
    return `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonC, activityRetainedCImpl)
  }
}
