/*
 * Gives the IntentService its dependencyInstaller from the singleton component's
 * migrationStreamManager() during onCreate, before the IntentService's own setup runs. The
 * component manager is created lazily on first use and then reused. The constructor names the
 * worker thread PackageChangesNotificationService.
 */
package com.google.android.clockwork.home.packagemanager;

import android.app.IntentService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_PackageChangesNotificationService extends IntentService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means that concurrent callers end up sharing
        // one ServiceComponentManager.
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
        // The flag limits injection to the first onCreate of this instance.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ((PackageChangesNotificationService) this).dependencyInstaller =
                    ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component).singletonC.migrationStreamManager();
        }
        // Injection comes first so that the dependency is set before the superclass starts the
        // service.
        super.onCreate();
    }

    public Hilt_PackageChangesNotificationService() {
        super("PackageChangesNotificationService");
    }
}
