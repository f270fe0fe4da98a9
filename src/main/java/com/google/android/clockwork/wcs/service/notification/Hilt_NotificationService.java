/*
 * Injects the notification service's dependencies once, in a final onCreate, before the base
 * service's onCreate runs. The component manager is created lazily under double-checked locking.
 * The resulting component is cast to the application's service component. The stub, logger and
 * primes fields receive lazy wrappers. The dumpables field receives the raw provider, so each
 * get() goes straight to that provider.
 */
package com.google.android.clockwork.wcs.service.notification;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_NotificationService extends BaseApiService implements GeneratedComponentManager  {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
   * manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock;
  /**
   * Guards against running injection twice on one instance.
   */
  private boolean injected;
  public Hilt_NotificationService() {
    componentManagerLock = new Object();
    injected = false;
  }
  public final Object generatedComponent() {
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
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      NotificationService service = (NotificationService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      service.notificationApiStub = DoubleCheck.lazy(serviceComponent.notificationApiStubProvider);
      service.wcsLogger = DoubleCheck.lazy(serviceComponent.singletonC.defaultWcsLoggerProvider);
      service.primes = DoubleCheck.lazy(serviceComponent.singletonC.provideInitializedPrimesProvider);
      // Not wrapped in DoubleCheck.lazy, unlike the fields above, so any caching depends on the
      // provider itself.
      service.notificationDumpables = serviceComponent.notificationDumpablesProvider;
    }
    super.onCreate();
  }
}
