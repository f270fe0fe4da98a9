/*
 * Serves as the application base that owns the singleton component and copies its providers into
 * the WcsApplication fields. The constructor gives the component manager a supplier, and
 * generatedComponent returns the manager's cached component. onCreate fetches that component,
 * wraps each provider in a lazy holder, and only then runs the platform's onCreate.
 */
package com.google.android.clockwork.wcs.application;

import android.app.Application;
import android.os.UserManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

public class Sting_WcsApplication extends Application implements GeneratedComponentManager {
  private final ApplicationComponentManager componentManager;

  public Sting_WcsApplication() {
    // The manager calls the supplier when a component is first requested, not here, so
    // construction creates no bindings.
    componentManager = new ApplicationComponentManager(new Sting_WcsApplication$1(this));
  }

  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public void onCreate() {
    Object applicationContextGeneratedComponent = generatedComponent();
    // Both casts throw ClassCastException unless this object is a WcsApplication and the component
    // is the generated singleton class. Each DoubleCheck.lazy asks its provider on the first get
    // and returns that same value afterward.
    WcsApplication wcsApplication = (WcsApplication) this;
    DaggerWcsApplication_HiltComponents_SingletonC daggerWcsApplication_HiltComponents_SingletonC =
        (DaggerWcsApplication_HiltComponents_SingletonC)
            applicationContextGeneratedComponent;
    wcsApplication.initializerProvider =
        DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC.longLivedProcessInitializerProvider);
    wcsApplication.cwEventLogger = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC.provideClearcutCwEventLoggerProvider);
    wcsApplication.primes = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC.provideInitializedPrimesProvider);
    wcsApplication.configProvider = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC.experimentInitializerProvider);
    wcsApplication.deferredTaskProvider = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC.userUnlockTaskSchedulerProvider);
    // The component reads system services from the application context where it needs them; the
    // user manager that tells whether startup must wait for unlock is read the same way.
    wcsApplication.userManagerProvider = DoubleCheck.lazy(() -> getSystemService(UserManager.class));
    super.onCreate();
  }
}
