/*
 * Builds the service's dependency component on first demand and fills the
 * SnapshotLoggingJobService fields from it before the base class's onCreate runs.
 * generatedComponent creates one ServiceComponentManager under a lock and reuses it afterwards.
 * onCreate uses that component once per instance: it sets a ComplicationManager directly and the
 * other three dependencies as lazy handles.
 */
package com.google.android.clockwork.home.logging.snapshot;

import com.google.android.clockwork.common.logging.snapshot.AbstractSnapshotLoggingJobService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.complications.ComplicationManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_SnapshotLoggingJobService extends AbstractSnapshotLoggingJobService implements
        GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SnapshotLoggingJobService() {
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: because the field is volatile, the unlocked read can skip the lock
    // once the manager exists. The second check inside the lock stops two threads from each
    // creating a manager.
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
    // The flag makes any later onCreate on the same instance skip injection.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      SnapshotLoggingJobService p = (SnapshotLoggingJobService) this;
      DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl impl = (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
      p.complicationManager = (ComplicationManager) impl.singletonC.provideAndroidxCompatComplicationManagerProvider.get();
      // DoubleCheck.lazy defers each provider lookup to the first get() and returns that same
      // object on every later call.
      p.streamBackendInitializer = DoubleCheck.lazy(impl.singletonC.provideStreamBackendInitializerProvider);
      p.snapshotLogger = DoubleCheck.lazy(impl.snapshotLoggerProvider);
      p.activeTileProvider = DoubleCheck.lazy(impl.singletonC.dummyTilesControllerProvider);
    }
    super.onCreate();
  }
}
