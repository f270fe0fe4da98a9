package unnamed;

import com.google.android.clockwork.wcs.tiles.dataproviders.PlaceholderTileProviderService;

public abstract class InjectedTileProviderService
        extends gjh
        implements kii {

    private volatile kic componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Double-checked creation; componentManager is volatile so other threads see it fully
     * constructed.
     */
    @Override
    public final Object br() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new kic(this);
                }
            }
        }
        return componentManager.br();
    }

    @Override
    public final void onCreate() {
        // Inject dependencies once before the service starts.
        if (!injected) {
            // The flag keeps injection to one run per instance. The cast below throws
            // ClassCastException for any subclass other than PlaceholderTileProviderService.
            injected = true;
            ComponentRegistry component = (ComponentRegistry) br();
            ((PlaceholderTileProviderService) this).helperProvider =
                    component.component.tileProviderHelperProvider;
        }
        super.onCreate();
    }
}
