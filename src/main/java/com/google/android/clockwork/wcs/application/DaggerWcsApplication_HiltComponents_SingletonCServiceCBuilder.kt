/*
 * Builds a service-scoped component. The service is set through a chained setter, and build()
 * creates the component from singletonC alone.
 */
package com.google.android.clockwork.wcs.application

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

class `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCBuilder`(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC
) : ServiceComponentBuilder {
  /**
   * Stays null until service() is called.
   */
  @JvmField var service: Service? = null

  /**
   * Returns this so that build() can be chained.
   */
  override fun service(service: Service): ServiceComponentBuilder {
    this.service = service
    return this
  }

  override fun build(): ServiceComponent = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl`(singletonC)
}
