/*
 * Builds a fragment-scoped component. The fragment can be set through a chained setter, while
 * build() creates the component from singletonC alone.
 */
package com.google.android.clockwork.wcs.application

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

class `DaggerWcsApplication_HiltComponents_SingletonC$FragmentCBuilder`(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) : FragmentComponentBuilder {
  /**
   * Stays null until fragment() is called.
   */
  @JvmField var fragment: Fragment? = null

  /**
   * Returns this so that build() can follow directly.
   */
  override fun fragment(fragment: Fragment): FragmentComponentBuilder {
    this.fragment = fragment
    return this
  }

  override fun build(): FragmentComponent = `DaggerWcsApplication_HiltComponents_SingletonC$FragmentCImpl`(singletonC)
}
