package com.google.android.wearable.app;

import android.support.wearable.watchface.WatchFaceService;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/**
 * A generated base class to be extended by the @AndroidEntryPoint annotated class.
 */
abstract class Hilt_DefaultWatchFace extends WatchFaceService implements GeneratedComponentManager {
  /**
   * volatile lets the unsynchronized null check see a fully constructed manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock keeps two threads from each creating a manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag limits injection to the first onCreate.
    if (!injected) {
      injected = true;
      // DoubleCheck.lazy defers creating the logger until the first get and then returns the same
      // instance.
      Object component = generatedComponent();
      // The launcher names this face as its fallback too; its service component has no core
      // services graph, so there the face takes the process's logger.
      ((DefaultWatchFace) this).cwEventLogger =
          component instanceof DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl
              ? DoubleCheck.lazy(
                  ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component)
                      .singletonC
                      .provideClearcutCwEventLoggerProvider)
              : DoubleCheck.lazy(() -> CwEventLogger.getInstance(this));
    }
    // Injection comes first so the logger field is set before the base service's onCreate runs.
    super.onCreate();
  }

  public Hilt_DefaultWatchFace() {}
}
