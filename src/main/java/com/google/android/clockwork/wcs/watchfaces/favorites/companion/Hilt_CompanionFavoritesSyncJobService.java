/*
 * Gives the job service a Hilt component through a lazily created component manager and, on the
 * first onCreate, injects the sync manager and operations journal as lazy providers before the
 * platform's onCreate runs.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import android.app.job.JobService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/** Hilt JobService. */
abstract class Hilt_CompanionFavoritesSyncJobService extends JobService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: concurrent callers create only one
        // manager, and the outer check skips the lock once it exists.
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
        // The flag keeps injection to a single run per instance even if onCreate is called again.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // The cast assumes this instance is a CompanionFavoritesSyncJobService; any other
            // subclass would throw ClassCastException here.
            CompanionFavoritesSyncJobService service = (CompanionFavoritesSyncJobService) this;
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
                    (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
            // DoubleCheck.lazy defers creation until the first get() and returns the same instance
            // afterwards.
            service.syncManager = DoubleCheck.lazy(serviceComponent.singletonC.provideCompanionFavoritesSyncManagerProvider);
            service.journal = DoubleCheck.lazy(serviceComponent.singletonC.provideFavoritesOperationJournalProvider);
        }
        // Injection happens first so the fields are set before the superclass onCreate and any
        // later lifecycle callbacks.
        super.onCreate();
    }
}
