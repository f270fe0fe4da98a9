/*
 * Injects the dependencies of TopNotificationProviderService from a Hilt service component, once,
 * before the superclass onCreate runs. The component manager is created lazily with double-checked
 * locking and then reused for every generatedComponent call.
 */
package com.google.android.clockwork.wcs.notification.complication;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/** Hilt base class that injects the dependencies of {@link TopNotificationProviderService}. */
abstract class Hilt_TopNotificationProviderService
    extends GoogleComplicationProviderService implements GeneratedComponentManager {
  /**
   * Volatile so that a thread reading outside the lock sees a fully constructed manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that only one manager is created when threads race.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Guards against injecting twice if onCreate is called again.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // This cast holds only when the runtime object is a TopNotificationProviderService subclass
      // instance.
      TopNotificationProviderService service = (TopNotificationProviderService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      // DoubleCheck.lazy defers creating each dependency until its first get and then reuses that
      // instance.
      service.topNotificationProviderControllerFactory =
          DoubleCheck.lazy(serviceComponent.topNotificationProviderControllerFactoryProvider);
      service.streamBackendInitializer =
          DoubleCheck.lazy(serviceComponent.singletonC.provideStreamBackendInitializerProvider);
    }
    // Runs after injection, so the fields are already set when the superclass onCreate executes.
    super.onCreate();
  }

  public Hilt_TopNotificationProviderService() {}
}
