/*
 * Base service that creates its component manager lazily, under double-checked locking. On the
 * first onCreate it fills the monitor state provider of its NotificationCollectorMonitorService
 * subclass from the generated component, then runs the platform's onCreate.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import android.app.Service;

import com.google.android.clockwork.home.stream.monitor.NotificationCollectorMonitorService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedService2 extends Service implements GeneratedComponentManager{

    private final Object lock = new Object();
    /**
     * volatile is needed so the unlocked first null check sees a fully built manager.
     */
    private volatile ServiceComponentManager injector;
    /**
     * Makes injection run at most once even if onCreate is called again.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
    public final void onCreate() {
        if (!injected) {
            injected = true;
            // The cast succeeds only when the concrete service is
            // NotificationCollectorMonitorService. DoubleCheck.lazy makes every get() return one
            // memoized instance.
            final NotificationCollectorMonitorService service = (NotificationCollectorMonitorService) this;
            GeneratedComponentManager provider = (GeneratedComponentManager) this;
            service.monitorStateProvider = DoubleCheck.lazy(((ComponentRegistry)provider.generatedComponent()).component.db)::get;
        }
        super.onCreate();
    }
}
