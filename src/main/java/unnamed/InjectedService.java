package unnamed;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the heads-up notification service: its service component manager (the OOBE
 * service's base, which injected the engine factory, is InjectedOobeService).
 */
public abstract class InjectedService extends Service implements GeneratedComponentManager {
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();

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
}
