/*
 * generatedComponent creates its component manager at most once and returns the service component.
 * onCreate uses that component a single time to fill the syncer field.
 */
package com.google.android.clockwork.wcs.watchfaces.flavors;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

import unnamed.BaseJobService;

/** Hilt JobService: injects the flavors syncer before super.onCreate, as the favorites sync job's base does. */
abstract class Hilt_FlavorsSyncJobService extends BaseJobService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager built by one thread visible
        // to the others, and the second check stops two threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void onCreate() {
        // The flag keeps a repeated onCreate from injecting again.
        if (!this.injected) {
            this.injected = true;
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
                    (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent();
            ((FlavorsSyncJobService) this).flavorsSyncer = DoubleCheck.lazy(serviceComponent.singletonC.provideFlavorsSyncerProvider);
        }
        super.onCreate();
    }
}
