/*
 * Injects the tiles service's lazy dependencies. The service component comes from a component
 * manager created once under double-checked locking. onCreate copies the tiles API stub and logger
 * providers into the service before calling the base class's onCreate.
 */
package com.google.android.clockwork.wcs.service.tiles;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_TilesService extends BaseApiService implements GeneratedComponentManager {
   private volatile ServiceComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The unlocked first check keeps the common path cheap. The volatile field and the inner
      // recheck stop two threads from each creating a manager.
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
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         TilesService service = (TilesService) this;
         DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
               (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
         // Each field gets a DoubleCheck lazy handle, so the stub and the logger are built only on
         // first use and shared after that.
         service.tilesApiStub = DoubleCheck.lazy(serviceComponent.tilesApiStubProvider);
         service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
      }

      super.onCreate();
   }

   public Hilt_TilesService() {}
}
