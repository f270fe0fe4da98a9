/*
 * Hilt base for the watch-face package job service. It creates its ServiceComponentManager lazily
 * under a lock on first use. In onCreate, before calling super.onCreate, it injects the subclass's
 * watchFaceBackgroundJobs field as a Dagger lazy wrapper, so the singleton provider is consulted
 * only on the first get.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.app.job.JobService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_WatchFacePackageJobService extends JobService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_WatchFacePackageJobService() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The component manager is created at most once; the second null check inside the lock
        // stops two threads from each building one.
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
    public final void onCreate() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated onCreate on the same instance skips
            // injection.
            this.injected = true;
            Object generatedComponent = generatedComponent();
            ((WatchFacePackageJobService) this).watchFaceBackgroundJobs = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent).singletonC.provideWatchFaceBackgroundJobsProvider);
        }
        super.onCreate();
    }
}
