/*
 * Injects UnreadNotificationsProviderService's migration stream manager once, on first creation.
 * The Hilt service component is built lazily and reused.
 */
package com.google.android.clockwork.home.complications.providers;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_UnreadNotificationsProviderService extends GoogleComplicationProviderService implements GeneratedComponentManager {
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field builds at most one component manager per
        // service instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final void onCreate() {
        // Wrapped in DoubleCheck.lazy, the manager is fetched from the singleton provider only on
        // the first get() and the same instance is returned after that.
        if (!this.injected) {
            this.injected = true;
            ((UnreadNotificationsProviderService) this).migrationStreamManager = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent()).singletonC.provideMigrationStreamManagerProvider);
        }
        // Runs after injection so that the parent class's onCreate sees the field already set.
        super.onCreate();
    }

    public Hilt_UnreadNotificationsProviderService() {}
}
