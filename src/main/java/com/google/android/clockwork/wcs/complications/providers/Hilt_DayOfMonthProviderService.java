/*
 * Base class for DayOfMonthProviderService that builds its dependency component during the first
 * onCreate. A volatile field holds the component manager, created lazily with double-checked
 * locking. The injected flag makes onCreate call generatedComponent() only once; no field is
 * assigned from the result before the superclass onCreate runs.
 */
package com.google.android.clockwork.wcs.complications.providers;

import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DayOfMonthProviderService extends GoogleComplicationProviderService
    implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Reading the volatile field without the lock is fast once it is set; the repeated null
        // check under the lock stops two threads from creating two managers.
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
            generatedComponent();
            DayOfMonthProviderService dayOfMonthProviderService = (DayOfMonthProviderService) this;
        }
        // The superclass onCreate runs on every call, after the component has been built.
        super.onCreate();
    }

    public Hilt_DayOfMonthProviderService() {}
}
