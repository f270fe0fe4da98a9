/*
 * Base class for DispatchingWearableListenerService that creates the service's Hilt component on
 * demand and fills the subclass's injected fields in onCreate. The component manager is built
 * lazily under a lock. The three dependencies are stored as Lazy wrappers, so each one is resolved
 * only on first use. Injection has to happen before the base service's onCreate, so these fields
 * are set when that code runs.
 */
package com.google.android.clockwork.wcs.application.gms;

import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

class Hilt_DispatchingWearableListenerService extends BaseDispatchingWearableListenerService implements GeneratedComponentManager {
    /**
     * Volatile together with the second null check under the lock, so concurrent callers create
     * exactly one manager and every thread sees it fully built.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        // The injected flag makes injection happen at most once per instance, even if onCreate
        // runs again. It is filled before super.onCreate so base-class startup can already use the
        // fields.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = generatedComponent();
            // The cast holds only when this instance is a DispatchingWearableListenerService.
            DispatchingWearableListenerService dispatchingWearableListenerService = (DispatchingWearableListenerService) this;
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl = (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent;
            // DoubleCheck.lazy wraps each provider so the first get() resolves it and later calls
            // return that same instance.
            dispatchingWearableListenerService.wcsGmsEventListeners = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.wcsGmsEventListenersProvider);
            dispatchingWearableListenerService.wcsLogger = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.defaultWcsLoggerProvider);
            dispatchingWearableListenerService.auditRecordingConsentChangeListener = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.auditRecordingConsentChangeListenerProvider);
        }
        super.onCreate();
    }

    public Hilt_DispatchingWearableListenerService() {}
}
