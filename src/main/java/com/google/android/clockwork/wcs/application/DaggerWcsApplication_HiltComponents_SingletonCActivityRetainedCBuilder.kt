package com.google.android.clockwork.wcs.application

class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) {
  /**
   * Each call creates a new retained component with its own lifecycle provider.
   */
  fun build(): `WcsApplication_HiltComponents$ActivityRetainedC` {
    return `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonC)
  }
}
