package com.google.android.clockwork.home.settings;

import android.app.IntentService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/**
 * Generated class for Hilt to inject stuff into this class, extends its parent {@link IntentService}.
 */
abstract class Hilt_TimeChangeService extends IntentService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Not volatile, because onCreate is only called on the main thread.
   */
  private boolean injected = false;

  public Hilt_TimeChangeService() {
    super("TimeChangeService");
  }

  @Override
  public void onCreate() {
    // The flag is raised before injecting, so a nested onCreate call skips injection.
    if (!injected) {
      // Inject with a reentrant-safe idempotent operation
      injected = true;
      Object generatedComponent = this.generatedComponent();
      // The launcher's application (the manifest's) hands its own service component, which holds
      // no core-services listener; the re-evaluation reads the launcher's settings reader anyway.
      if (generatedComponent instanceof DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) {
        ((TimeChangeService) this).phoneSettingListener = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent).singletonC.phoneSettingListenerProvider);
      }
    }
    // Injection comes before super.onCreate so fields are set before IntentService starts its
    // worker thread.
    super.onCreate();
  }

  /**
   * The component manager is created once on first use. The volatile field makes the unlocked null
   * check valid.
   */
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
}
