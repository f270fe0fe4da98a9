/*
 * Base intent service that gives BootCompletedService its component and fills its three lazy
 * fields in onCreate. That happens before super.onCreate starts the worker thread that later calls
 * onHandleIntent. The service component manager is created on first use, and each field wraps a
 * singleton provider, so each object is built on its first get.
 */
package com.google.android.clockwork.wcs.application.boot;

import android.app.IntentService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_BootCompletedService
    extends IntentService
    implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock;
  private boolean injected;

  public Hilt_BootCompletedService() {
    super("BootCompletedService");
    injected = false;
    componentManagerLock = new Object();
  }

  public final Object generatedComponent() {
    // The check is repeated under the lock, so at most one manager is created even with concurrent
    // callers. The volatile field makes the finished manager visible to other threads.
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
    // The flag prevents a second injection on the same instance. Because onCreate is final, a
    // subclass cannot skip this step.
    if (!injected) {
      injected = true;
      Object serviceCGeneratedComponent = generatedComponent();
      BootCompletedService bootCompletedService = (BootCompletedService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl =
          (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl)
              serviceCGeneratedComponent;
      bootCompletedService.cwLogger = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.provideClearcutCwEventLoggerProvider);
      bootCompletedService.executors = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.provideIExecutorsProvider);
      bootCompletedService.watchFaceBackgroundJobs = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.provideWatchFaceBackgroundJobsProvider);
    }
    super.onCreate();
  }
}
