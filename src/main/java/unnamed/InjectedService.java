package unnamed;

import android.app.Service;
import android.content.Context;

import com.google.android.clockwork.home.hun.HeadsUpNotificationService;
import com.google.android.clockwork.home.smartreply.PredictorFactory;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;

/**
 * Injection base of the heads-up notification service: its service component manager (the OOBE
 * service's base, which injected the engine factory, is InjectedOobeService).
 */
public abstract class InjectedService extends Service implements GeneratedComponentManager {
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see the finished injector.
        if (this.injector == null) {
            synchronized (this.lock) {
                if (this.injector == null) {
                    this.injector = new ServiceComponentManager(this);
                }
            }
        }
        return this.injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs once, before super.onCreate; the module factories are lazy, so only the
        // mode the service runs in builds its own.
        if (!this.injected) {
            this.injected = true;
            AppComponent component = ((ComponentRegistry) this.generatedComponent()).component;
            HeadsUpNotificationService service = (HeadsUpNotificationService) this;
            service.hunModuleProvider = DoubleCheck.lazy((Provider) () -> new HunModuleFactory(component.contextProvider,
                    () -> DoubleCheck.lazy((Provider) () -> PredictorFactory.INSTANCE.get((Context) component.contextProvider.get()).getPredictor())));
            service.remoteModuleProvider = DoubleCheck.lazy((Provider) () -> new RemoteModuleFactory(component.contextProvider,
                    new DependencySource((Context) component.contextProvider.get())));
            service.lightModuleProvider = DoubleCheck.lazy((Provider) () -> new LightModuleFactory(
                    () -> new LightModuleSource((Context) component.contextProvider.get())));
        }
        super.onCreate();
    }
}
