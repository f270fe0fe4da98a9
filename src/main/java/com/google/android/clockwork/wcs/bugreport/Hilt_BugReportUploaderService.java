/*
 * Hilt base class for BugReportUploaderService. On the first onCreate it sets the subclass's
 * migrationStreamManager from the service component, before Service.onCreate runs, and it creates
 * the component manager once, lazily.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.app.Service;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_BugReportUploaderService extends Service implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public Hilt_BugReportUploaderService() {}
  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: because the field is volatile, later calls skip the lock once the
    // manager exists.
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
      BugReportUploaderService service = ((BugReportUploaderService) this);
      // DoubleCheck.lazy defers building the MigrationStreamManager until the first get(), then
      // keeps returning that same instance.
      service.migrationStreamManager = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component).singletonC.provideMigrationStreamManagerProvider);
    }
    super.onCreate();
  }
}
