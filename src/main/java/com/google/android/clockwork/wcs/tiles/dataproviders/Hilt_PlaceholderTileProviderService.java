/*
 * Base class that gives the placeholder tile service its Hilt dependencies. generatedComponent
 * lazily creates one ServiceComponentManager for this service. onCreate uses that component to
 * inject the tile config provider the first time it runs, and only then calls the platform
 * onCreate. Injecting first means the field is set before any TileProviderService startup logic
 * runs.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import com.google.android.clockwork.tiles.TileProviderService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_PlaceholderTileProviderService extends TileProviderService implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked lazy creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injection so a repeated onCreate does not inject again.
     */
    private boolean injected;

    public Hilt_PlaceholderTileProviderService() {
        injected = false;
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void onCreate() {
        if (!injected) {
            injected = true;
            Object generatedComponent = this.generatedComponent();
            // This cast only works when the runtime class is PlaceholderTileProviderService or a
            // subclass; any other subclass throws ClassCastException here.
            PlaceholderTileProviderService placeholderTileProviderService = (PlaceholderTileProviderService) this;
            placeholderTileProviderService.tileConfigProvider = ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent).singletonC.wcsTileConfigProvider;
        }
        super.onCreate();
    }
}
