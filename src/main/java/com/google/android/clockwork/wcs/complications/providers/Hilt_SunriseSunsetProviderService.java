/*
 * Base for the sunrise and sunset complication service that lazily builds a Hilt service component
 * and, on the first onCreate, sets the subclass's sharedPreferences from the application-wide
 * default preferences provider before the parent service starts.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.SharedPreferences;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SunriseSunsetProviderService extends GoogleComplicationProviderService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the recheck under
        // the lock keeps to a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_SunriseSunsetProviderService() {
    }
    
    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // The cast to the concrete generated service component is what gives access to
            // singletonC and its preferences provider.
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
            ((SunriseSunsetProviderService) this).sharedPreferences = (SharedPreferences) serviceCImpl.singletonC.provideDefaultSharedPreferencesProvider.get();
        }
        // Runs after injection, so sharedPreferences is already set when the parent's onCreate
        // executes.
        super.onCreate();
    }
}
