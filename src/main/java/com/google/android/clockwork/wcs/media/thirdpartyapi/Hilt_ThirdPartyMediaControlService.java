/*
 * Injects a ThirdPartyMediaControlService when it is created. A ServiceComponentManager is built
 * lazily and shared through generatedComponent. onCreate pulls the executors, media backend,
 * client validator and logger from that component, builds a ThirdPartyMediaControlApiImpl from
 * them and assigns it to the subclass's field before the superclass onCreate runs.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi;

import android.app.Service;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.media.MediaBackend;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

import dagger.Lazy;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_ThirdPartyMediaControlService extends Service implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards onCreate so that injection happens at most once per instance.
   */
  private boolean injected = false;

  @Override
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
  public void onCreate() {
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // The cast requires this instance to be a ThirdPartyMediaControlService.
      ThirdPartyMediaControlService service = (ThirdPartyMediaControlService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      // The executors are wrapped in a DoubleCheck lazy, so their provider is not queried until
      // first use, and the result is then cached.
      Lazy executors = DoubleCheck.lazy(serviceComponent.singletonC.provideIExecutorsProvider);
      MediaBackend mediaBackend = (MediaBackend) serviceComponent.singletonC.bindMediaBackendProvider.get();
      ClientValidator clientValidator = (ClientValidator) serviceComponent.provideClientValidatorProvider.get();
      DefaultWcsLogger logger = (DefaultWcsLogger) serviceComponent.singletonC.defaultWcsLoggerProvider.get();
      service.thirdPartyMediaControlApiImpl =
          new ThirdPartyMediaControlApiImpl(executors, mediaBackend, clientValidator, logger);
    }
    super.onCreate();
  }

  public Hilt_ThirdPartyMediaControlService() {}
}
