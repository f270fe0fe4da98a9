/*
 * Injects two lazily created dependencies into OemSetupService during onCreate, before
 * Service.onCreate runs, using a service-scoped component from a ServiceComponentManager.
 * generatedComponent builds that manager on first use, and onCreate casts both the component and
 * itself to concrete types, so it works only when OemSetupService is the concrete subclass.
 */
package com.google.android.clockwork.home.setup;

import android.app.Service;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_OemSetupService extends Service implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field and a second null check inside the lock mean concurrent first callers
    // create exactly one manager.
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
    // The injected flag stops a repeated onCreate from injecting again.
    if (!injected) {
      injected = true;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl component =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent();
      OemSetupService oemSetupService = (OemSetupService) this;
      // DoubleCheck.lazy defers creating each dependency until its first get, then reuses that
      // instance.
      oemSetupService.watchFaceBackgroundJobs = DoubleCheck.lazy(component.singletonC.provideWatchFaceBackgroundJobsProvider);
      oemSetupService.oemWatchFacesConfigurationHelper = DoubleCheck.lazy(component.singletonC.bindOemWatchFacesConfigurationHelperProvider);
    }
    super.onCreate();
  }
}
