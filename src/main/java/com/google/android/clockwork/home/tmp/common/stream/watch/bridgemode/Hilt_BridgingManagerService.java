/*
 * Injects dependencies into BridgingManagerService before it starts. generatedComponent() builds a
 * ServiceComponentManager once with double-checked locking on the volatile field and returns its
 * component. On the first onCreate the subclass's bridgeModeWriter field is set to a
 * DoubleCheck-wrapped Lazy from the singleton component's provider. Then the Service lifecycle
 * continues through super.onCreate().
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode;

import android.app.Service;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_BridgingManagerService extends Service implements GeneratedComponentManager {

  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
          componentManager =
              new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag keeps injection to one time even if onCreate runs again on the same instance.
    if (!injected) {
      injected = true;
      Object bridgingManagerService = this;
      Object componentImpl = generatedComponent();
      ((BridgingManagerService) bridgingManagerService).bridgeModeWriter =
          DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) componentImpl).singletonC.bridgeModeWriterProvider);
    }
    // Injection happens first, so the field is set before any later lifecycle code uses it.
    super.onCreate();
  }

  public Hilt_BridgingManagerService() {}
}
