package unnamed;

import android.app.IntentService;

import com.google.android.clockwork.home.CompanionRelayService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of the companion relay service: hands it the companion capability fetcher and the
 * provider of the event logger before the IntentService handles any intent.
 */
public abstract class BaseIntentService extends IntentService implements GeneratedComponentManager {
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();
    private boolean injected = false;

    public BaseIntentService() {
        super("CompanionRelayService");
    }

    @Override
    public final Object generatedComponent() {
        if (injector == null) {
            synchronized (lock) {
                if (injector == null) {
                    injector = new ServiceComponentManager(this);
                }
            }
        }
        return injector.generatedComponent();
    }

    /** Injects once, before super.onCreate; the cast requires this to be a CompanionRelayService. */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ComponentRegistry registry = (ComponentRegistry) generatedComponent();
            CompanionRelayService service = (CompanionRelayService) this;
            service.companionNodeIdProvider = (CompanionCapabilityFetcher) registry.component.companionCapabilityFetcherProvider.get();
            service.rpcClientProvider = registry.component.syncManagerProvider::get;
        }
        super.onCreate();
    }
}
