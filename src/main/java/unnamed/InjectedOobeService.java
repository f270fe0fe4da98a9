package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.clockwork.home.oobe.OobeService_GeneratedInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The OOBE service's injection base (split from InjectedService, whose onCreate injected only
 * OobeService): sets the engine factory from the service component before the service is created.
 */
public abstract class InjectedOobeService extends Service implements GeneratedComponentManager {
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();
    private boolean injected = false;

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

    @Override // android.app.Service
    public void onCreate() {
        // Runs once, before super.onCreate. Any subclass other than OobeService fails this cast.
        if (!this.injected) {
            this.injected = true;
            ((OobeService_GeneratedInjector) generatedComponent()).injectOobeService((OobeService) this);
        }
        super.onCreate();
    }
}
