/*
 * Base of HeadsUpNotificationService that injects its dependencies when the service is created.
 * generatedComponent builds one ServiceComponentManager on first use. onCreate takes that
 * component and sets the service's apiStub, wcsLogger and primes fields to lazy wrappers of its
 * providers. After that it calls the base onCreate.
 */
package com.google.android.clockwork.wcs.service.hun;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_HeadsUpNotificationService extends BaseApiService implements GeneratedComponentManager {

  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_HeadsUpNotificationService() {}

  @Override
  public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the second null check inside the lock stops
        // two racing threads from each creating a manager.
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
    // The injected flag makes injection happen once even if onCreate runs again on the same
    // instance.
    if (!injected) {
      injected = true;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) this.generatedComponent();
      HeadsUpNotificationService service = (HeadsUpNotificationService) this;
      // DoubleCheck.lazy calls each provider at most once, on the first get, and returns that same
      // instance afterwards.
      service.apiStub = DoubleCheck.lazy(serviceComponent.headsUpNotificationApiStubProvider);
      service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
      service.primes = DoubleCheck.lazy(serviceComponent.singletonC.provideInitializedPrimesProvider);
    }
    // Runs after injection, so the fields are already set when BaseApiService.onCreate executes.
    super.onCreate();
  }
}
