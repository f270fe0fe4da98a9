/*
 * Gives WcsInfoService its dependencies. generatedComponent creates the ServiceComponentManager
 * once, on demand. onCreate assigns the info API stub, logger and primes as Lazy values, then lets
 * the base service start.
 */
package com.google.android.clockwork.wcs.service.wcsinfo;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_WcsInfoService extends BaseApiService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WcsInfoService() {
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus componentManagerLock ensure that concurrent first calls share a
        // single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Guards against injecting twice if onCreate runs again.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            WcsInfoService wcsInfoService = (WcsInfoService) this;
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl = (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
            // The stub comes from the service component, while the logger and primes providers
            // come from its singletonC; DoubleCheck.lazy builds each one on first get().
            wcsInfoService.wcsInfoApiStub = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.wcsInfoApiStubProvider);
            wcsInfoService.wcsLogger = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.defaultWcsLoggerProvider);
            wcsInfoService.primes = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.provideInitializedPrimesProvider);
        }
        // Runs after injection, so the base class sees the fields already set.
        super.onCreate();
    }
}
