/*
 * Sets up CompanionRemoteActionService's dependencies from the Hilt service component at creation
 * time. The ServiceComponentManager is created lazily under double-checked locking, and onCreate,
 * guarded by the injected flag, uses it to set lazy fields for the remote-action API stub, logger
 * and primes before the BaseApiService startup.
 */
package com.google.android.clockwork.wcs.service.companion;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/** Generated Hilt_ class. Do not use, this should only be extended by {@link dagger.hilt.android.AndroidEntryPoint}. */
abstract class Hilt_CompanionRemoteActionService extends BaseApiService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CompanionRemoteActionService() {}

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two threads that both passed the first check
    // from creating two managers.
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
    // Injects the service's dependencies once, before the service starts.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // The cast ties this class to CompanionRemoteActionService as its only working subclass.
      CompanionRemoteActionService service = (CompanionRemoteActionService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      // Each field is wrapped with DoubleCheck.lazy, so its object is created on first get()
      // rather than during onCreate.
      service.companionRemoteActionApiStub =
          DoubleCheck.lazy(serviceComponent.companionRemoteActionApiStubProvider);
      service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
      service.primes = DoubleCheck.lazy(serviceComponent.singletonC.provideInitializedPrimesProvider);
    }
    // Called last, so the base startup already sees the injected fields.
    super.onCreate();
  }
}
