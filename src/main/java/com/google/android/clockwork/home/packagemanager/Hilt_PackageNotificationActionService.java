/*
 * Gives the service its migrationStreamManager field from the singleton component when it is
 * created. The Hilt component manager is built lazily on first request and then reused for the
 * service's lifetime.
 */
package com.google.android.clockwork.home.packagemanager;

import android.app.Service;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_PackageNotificationActionService extends Service implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field, checked again under the lock, ensures that only one manager is ever
        // created even if two threads call this at the same time.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void onCreate() {
        // The injected flag keeps repeated onCreate calls from assigning the field again; the
        // superclass runs only after injection.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ((PackageNotificationActionService) this).migrationStreamManager =
                    ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component).singletonC.migrationStreamManager();
        }
        super.onCreate();
    }

    public Hilt_PackageNotificationActionService() {
    }
}
