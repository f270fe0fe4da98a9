/*
 * Builds one activity-scoped component. A caller sets the activity with activity() and then calls
 * build(), which creates an ActivityCImpl from the singleton component and that activity. If
 * activity() was never called, the activity passed on is null.
 */
package com.google.android.clockwork.wcs.application

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCBuilder` internal constructor(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC,
  @JvmField internal val activityRetainedCImpl: `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
  /**
   * Stays null until activity() is called, and build() passes it on unchanged.
   */
  @JvmField var activity: Activity? = null

  /**
   * Returns this, so the setter can be chained straight into build().
   */
  override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = activity
    return this
  }

  override fun build(): ActivityComponent = `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonC, activity)
}
