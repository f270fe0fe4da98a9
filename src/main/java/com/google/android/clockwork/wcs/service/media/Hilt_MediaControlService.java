/*
 * Injects the media control service's dependencies once, when the service is created, before the
 * base service's own onCreate runs. The component manager is built on first use under
 * double-checked locking, and its component is cast to the application's service component. The
 * API stub, logger and primes fields are then set to Dagger lazy wrappers over that component's
 * providers.
 */
package com.google.android.clockwork.wcs.service.media;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_MediaControlService extends BaseApiService implements GeneratedComponentManager  {
  /**
   * Volatile so that a thread reading it outside the lock sees either null or a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock;
  /**
   * Set before injecting, so a second onCreate call on the same instance injects nothing.
   */
  private boolean injected;
  public Hilt_MediaControlService() {
    componentManagerLock = new Object();
    injected = false;
  }
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // This cast succeeds only when the instance is a MediaControlService; any other subclass
      // would throw ClassCastException here.
      MediaControlService service = (MediaControlService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      // DoubleCheck.lazy creates the stub on the first get() and returns that same instance
      // afterwards.
      service.mediaControlApiStub = DoubleCheck.lazy(serviceComponent.mediaControlApiStubProvider);
      service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
      service.primes = DoubleCheck.lazy(serviceComponent.singletonC.provideInitializedPrimesProvider);
    }
    // Runs after injection, so code in the base onCreate can already read the injected fields.
    super.onCreate();
  }
}
