/*
 * Base for the world clock complication service that lazily builds one Hilt service component
 * manager and, on the first onCreate, touches the generated component before the parent service's
 * onCreate runs.
 */
package com.google.android.clockwork.wcs.complications.providers;

import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WorldClockProviderService extends GoogleComplicationProviderService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the recheck under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_WorldClockProviderService() {
    }
    
    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            generatedComponent();
            WorldClockProviderService service = (WorldClockProviderService) this;
        }
        super.onCreate();
    }
}
