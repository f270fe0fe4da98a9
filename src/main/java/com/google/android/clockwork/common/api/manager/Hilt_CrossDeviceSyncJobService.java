/*
 * Base job service that lazily creates a Hilt service component manager and, on the first
 * onCreate, injects the CrossDeviceFeatureManager singleton into the CrossDeviceSyncJobService
 * subclass before calling CwJobService's onCreate.
 */
package com.google.android.clockwork.common.api.manager;

import com.google.android.clockwork.common.jobservices.CwJobService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_CrossDeviceSyncJobService extends CwJobService implements GeneratedComponentManager {

   private volatile ServiceComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   public Hilt_CrossDeviceSyncJobService() {}

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field makes the manager built under the lock visible
      // to other threads, so at most one is created.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ServiceComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // The injected flag stops a repeated onCreate from injecting again; the cast assumes this
      // instance is a CrossDeviceSyncJobService.
      if (!injected) {
         injected = true;
         DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl component =
               (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent();
         ((CrossDeviceSyncJobService) this).crossDeviceFeatureManager =
               (CrossDeviceFeatureManager) component.singletonC.provideCrossDeviceFeatureManagerProvider.get();
      }
      super.onCreate();
   }
}
