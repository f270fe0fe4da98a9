package com.google.android.clockwork.wcs.application

import dagger.hilt.android.internal.managers.`ActivityRetainedComponentManager$Lifecycle`
import dagger.internal.DoubleCheck

import javax.inject.Provider

internal class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) : `WcsApplication_HiltComponents$ActivityRetainedC`() {
  private val activityRetainedCImpl = this

  private val lifecycleProvider: Provider<Any>

  init {
    // The DoubleCheck wrapper makes every get() return the same lifecycle for this component.
    lifecycleProvider = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())
  }

  override fun `getActivityRetainedLifecycle$ar$class_merging`(): `ActivityRetainedComponentManager$Lifecycle` {
    return lifecycleProvider.get() as `ActivityRetainedComponentManager$Lifecycle`
  }

  override fun `activityComponentBuilder$ar$class_merging`(): `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCBuilder` {
    // Passes itself so activity builders made here are linked to this retained component.
    return `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonC, activityRetainedCImpl)
  }
}
