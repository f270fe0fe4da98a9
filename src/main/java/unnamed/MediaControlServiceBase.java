/*
 * Hilt-style base for the third-party media control service. It lazily builds one component
 * manager and, on the first onCreate, pulls dependencies from that component to build the binder
 * stub the concrete service exposes. The binder is assigned before the platform's onCreate runs.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;

import com.google.android.clockwork.wcs.media.thirdpartyapi.ThirdPartyMediaControlService;

public abstract class MediaControlServiceBase extends Service implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked lazy setup in generatedComponent hands other threads a fully
     * built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps the injection from running twice if onCreate is called again.
     */
    private boolean initialized = false;

    @Override
    public final Object generatedComponent() {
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
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            Object component = generatedComponent();
            // The cast assumes the concrete subclass is ThirdPartyMediaControlService; any other
            // subclass fails here with ClassCastException.
            ThirdPartyMediaControlService service = (ThirdPartyMediaControlService) this;
            MediaServiceComponent serviceComponent = (MediaServiceComponent) component;
            // Wrapped lazily so the media sessions object is created on its first get, not during
            // onCreate.
            Provider2 mediaSessions = DoubleCheck.lazy(serviceComponent.singletonComponent.mediaSessionsProvider)::get;
            MediaSessionRegistry sessionRegistry = (MediaSessionRegistry) serviceComponent.singletonComponent.mediaSessionRegistryProvider.get();
            WorkScheduler workScheduler = (WorkScheduler) serviceComponent.workSchedulerProvider.get();
            TileWrapper tileWrapper = (TileWrapper) serviceComponent.singletonComponent.tileWrapperProvider.get();
            service.binder = new ThirdPartyMediaControlStub(mediaSessions, sessionRegistry, workScheduler, tileWrapper);
        }
        super.onCreate();
    }
}
