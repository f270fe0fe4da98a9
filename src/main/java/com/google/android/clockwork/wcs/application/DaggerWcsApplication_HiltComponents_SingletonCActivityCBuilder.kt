package com.google.android.clockwork.wcs.application

import android.app.Activity

/**
 * Holds the singleton and retained parents for one activity component; nothing here requires
 * activity to be set.
 */
class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCBuilder` internal constructor(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC,
  @JvmField internal val activityRetainedCImpl: `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) {
  @JvmField var activity: Activity? = null
}
