/*
 * A fragment-scoped component with no bindings of its own; it only keeps the singleton component.
 */
package com.google.android.clockwork.wcs.application

class `DaggerWcsApplication_HiltComponents_SingletonC$FragmentCImpl`(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) : `WcsApplication_HiltComponents$FragmentC`()
