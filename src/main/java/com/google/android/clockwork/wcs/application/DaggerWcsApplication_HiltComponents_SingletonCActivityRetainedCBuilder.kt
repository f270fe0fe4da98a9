/*
 * Builds the activity-retained component. A saved-state holder can be set through the chained
 * setter, but build() creates the component from singletonC alone.
 */
package com.google.android.clockwork.wcs.application

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) : ActivityRetainedComponentBuilder {
  /**
   * Stays null until savedStateHandleHolder() is called.
   */
  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Returns this so that calls can be chained.
   */
  override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
    this.savedStateHandleHolder = holder
    return this
  }

  override fun build(): `WcsApplication_HiltComponents$ActivityRetainedC` {
    return `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonC)
  }
}
