/*
 * Hilt base class for SendBugReportService, an IntentService. It injects a lazy
 * MigrationStreamManager into the subclass once during onCreate, and creates the component manager
 * at most once.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.app.IntentService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_SendBugReportService extends IntentService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public Hilt_SendBugReportService() {
    // Names the IntentService worker thread.
    super("SendBugReportService");
  }
  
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

  /**
   * Final, so the subclass cannot skip injection. Fields are set before IntentService.onCreate
   * starts the worker thread that later handles intents.
   */
  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      SendBugReportService service = ((SendBugReportService) this);
      // The provider is wrapped so the manager is built only on the first get() and reused
      // afterwards.
      service.migrationStreamManager = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component).singletonC.provideMigrationStreamManagerProvider);
    }
    super.onCreate();
  }
}
