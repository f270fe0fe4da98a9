/*
 * Injects dependencies into the ongoing-activity service. The component manager is built lazily
 * under double-checked locking. onCreate fills the service's three lazy fields from the service
 * component and then calls the base class, so those fields are set before any base-class setup
 * runs.
 */
package com.google.android.clockwork.wcs.service.ongoingactivity;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_OngoingActivityService extends BaseApiService implements GeneratedComponentManager {
   private volatile ServiceComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The volatile field and the second null check inside the lock mean only one manager is
      // created, even when threads race here.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // Guards injection so it runs at most once per instance.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         OngoingActivityService service = (OngoingActivityService) this;
         DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
               (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
         // DoubleCheck.lazy wraps each provider so its object is built on the first get and reused
         // after that.
         service.ongoingActivityApiImpl = DoubleCheck.lazy(serviceComponent.ongoingActivityApiImplProvider);
         service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
         service.primes = DoubleCheck.lazy(serviceComponent.singletonC.provideInitializedPrimesProvider);
      }

      super.onCreate();
   }

   public Hilt_OngoingActivityService() {}
}
