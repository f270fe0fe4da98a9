/*
 * Base for ComplicationJobService that fills its complicationManager field from the Hilt service
 * component when the service is created. The component manager is built once, lazily, and onCreate
 * injects before calling the JobService onCreate, so the field is set by the time later lifecycle
 * code runs.
 */
package com.google.android.clockwork.wcs.complications;

import android.app.job.JobService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_ComplicationJobService extends JobService implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ComplicationJobService() {}

  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void onCreate() {
    if (!injected) {
      injected = true;
      Object injector = generatedComponent();
      ComplicationJobService complicationJobService = ((ComplicationJobService) this);
      // Wrapped with DoubleCheck.lazy, so the manager is built on the first get and reused after
      // that.
      complicationJobService.complicationManager = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) injector).singletonC.provideAndroidxCompatComplicationManagerProvider);
    }
    super.onCreate();
  }
}
