/*
 * Fills CompanionConnectionStatusService's dependencies from the Hilt service component when the
 * service is created. generatedComponent builds the ServiceComponentManager on first use with
 * double-checked locking on a private lock and a volatile field. onCreate uses that component to
 * set the service's lazy fields for the API stub, logger and primes, then calls
 * BaseApiService.onCreate.
 */
package com.google.android.clockwork.wcs.service.companion;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/** Generated Hilt_ class. Do not use, this should only be extended by {@link dagger.hilt.android.AndroidEntryPoint}. */
abstract class Hilt_CompanionConnectionStatusService extends BaseApiService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CompanionConnectionStatusService() {}

  @Override
  public final Object generatedComponent() {
    // The unlocked check is the fast path once the manager exists; the volatile field makes the
    // fully built manager visible to other threads.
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
      // This cast succeeds only when CompanionConnectionStatusService is the subclass; any other
      // subclass would throw ClassCastException here.
      CompanionConnectionStatusService service = (CompanionConnectionStatusService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      // DoubleCheck.lazy makes each field build its object on the first get() and return that same
      // object afterwards.
      service.companionConnectionStatusApiStub =
          DoubleCheck.lazy(serviceComponent.companionConnectionStatusApiStubProvider);
      service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
      service.primes = DoubleCheck.lazy(serviceComponent.singletonC.provideInitializedPrimesProvider);
    }
    // Runs after injection, so anything BaseApiService.onCreate reaches through these fields finds
    // them set.
    super.onCreate();
  }
}
