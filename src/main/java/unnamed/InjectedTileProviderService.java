/*
 * Base tile provider service that builds its dependency component lazily and injects a helper
 * before the base service starts. generatedComponent creates one ServiceComponentManager on first
 * use with double-checked locking. onCreate takes the component from that manager, copies
 * tileProviderHelperProvider onto the service, then hands over to TileProviderService.onCreate.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.clockwork.tiles.TileProviderService;
import com.google.android.clockwork.wcs.tiles.dataproviders.PlaceholderTileProviderService;

public abstract class InjectedTileProviderService
        extends TileProviderService
        implements GeneratedComponentManager {

    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Inject dependencies once before the service starts.
        if (!injected) {
            injected = true;
            // The subclass must also be a PlaceholderTileProviderService, because the helper field
            // is set through that cast; any other subclass fails here with ClassCastException.
            ComponentRegistry component = (ComponentRegistry) generatedComponent();
            ((PlaceholderTileProviderService) this).helperProvider =
                    component.component.tileProviderHelperProvider;
        }
        // Injection comes first, so helperProvider is already set when the base onCreate runs.
        super.onCreate();
    }
}
