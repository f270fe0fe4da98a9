/*
 * Hilt base class for AuthenticationRequestService. It lazily builds one ServiceComponentManager.
 * On the first onCreate it copies capabilityApiReader from the component's singleton graph into
 * the subclass field, and only then lets RemoteAuthService's own onCreate run.
 */
package com.google.android.clockwork.wcs.authentication;

import androidx.wear.phone.interactions.authentication.RemoteAuthService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_AuthenticationRequestService extends RemoteAuthService implements GeneratedComponentManager {
  /**
   * Built at most once under componentManagerLock. It is volatile so the unlocked first check sees
   * a fully published manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public Hilt_AuthenticationRequestService() {}
  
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
    // The flag stops a second injection if onCreate runs again. The cast below requires this
    // instance to be an AuthenticationRequestService, or it throws ClassCastException.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      AuthenticationRequestService service = ((AuthenticationRequestService) this);
      service.capabilityApiReader = ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component).singletonC
          .capabilityApiReader();
    }
    super.onCreate();
  }
}
