package com.google.android.clockwork.wcs.application

import android.support.v4.app.Fragment

class `DaggerWcsApplication_HiltComponents_SingletonC$FragmentCBuilder`(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) {
  /**
   * Starts null; this builder never requires a fragment.
   */
  @JvmField var fragment: Fragment? = null
}
