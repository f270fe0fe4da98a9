/*
 * Base class that injects a BatteryProviderService's dependencies when the service is created. The
 * component manager is built lazily with double-checked locking on a volatile field. onCreate uses
 * it once, guarded by injected, to set batteryDataBuilderFactory before the superclass onCreate
 * runs.
 */
package com.google.android.clockwork.wcs.complications.providers;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

public abstract class Hilt_BatteryProviderService extends GoogleComplicationProviderService
    implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read outside the lock avoids locking after the first call; the second null
        // check inside the lock keeps two threads from each creating a manager.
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
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            BatteryProviderService batteryProviderService = (BatteryProviderService) this;
            // DoubleCheck.lazy wraps the provider so the factory is created at most once, on the
            // first get(), not during onCreate.
            batteryProviderService.batteryDataBuilderFactory = (Lazy) DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component).batteryDataBuilderFactoryProvider);
        }
        super.onCreate();
    }

    public Hilt_BatteryProviderService() {}
}
