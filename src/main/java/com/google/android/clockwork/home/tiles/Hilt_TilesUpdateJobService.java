package com.google.android.clockwork.home.tiles;

import android.app.job.JobService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.DoubleCheck;

abstract class Hilt_TilesUpdateJobService extends JobService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TilesUpdateJobService() {}

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the re-check inside the lock lets only one manager be created and
    // makes it visible to every thread.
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
    // The flag makes field injection run only once, even if onCreate is called again.
    if (!injected) {
      injected = true;
      // DoubleCheck builds the controller on its first get and reuses that one instance
      // afterwards.
      Object component = generatedComponent();
      // The launcher's TilesUpdateJobService has its own base (so Hilt's unsafe cast) and keeps
      // the controller in its Provider field.
      UnsafeCasts.<TilesUpdateJobService>unsafeCast(this).provider =
          DoubleCheck.provider(
              ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component)
                  .singletonC
                  .bindTilesBackendDataControllerProvider);
    }
    super.onCreate();
  }
}
