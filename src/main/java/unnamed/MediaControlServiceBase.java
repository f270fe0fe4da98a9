package unnamed;

import android.app.Service;

import com.google.android.clockwork.wcs.media.thirdpartyapi.ThirdPartyMediaControlService;

public abstract class MediaControlServiceBase extends Service implements ComponentProvider2 {
    private volatile ActivityInjector2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean initialized = false;

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityInjector2(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            Object component = getComponent();
            ThirdPartyMediaControlService service = (ThirdPartyMediaControlService) this;
            MediaServiceComponent serviceComponent = (MediaServiceComponent) component;
            Provider2 mediaSessions = LazyProviders.lazy(serviceComponent.singletonComponent.mediaSessionsProvider);
            MediaSessionRegistry sessionRegistry = (MediaSessionRegistry) serviceComponent.singletonComponent.mediaSessionRegistryProvider.get();
            WorkScheduler workScheduler = (WorkScheduler) serviceComponent.workSchedulerProvider.get();
            TileWrapper tileWrapper = (TileWrapper) serviceComponent.singletonComponent.tileWrapperProvider.get();
            service.binder = new ThirdPartyMediaControlStub(mediaSessions, sessionRegistry, workScheduler, tileWrapper);
        }
        super.onCreate();
    }
}
