package com.google.android.clockwork.wcs.application

import android.app.Service

class `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCBuilder`(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) {
  /**
   * Starts null; this builder never requires a service.
   */
  @JvmField var service: Service? = null
}
