package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.stream.monitor.NotificationCollectorMonitorService;

public abstract class InjectedService2 extends Service implements ComponentProvider2{

    private final Object lock = new Object();
    private volatile ActivityInjector2 injector;
    private boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking. The volatile field makes the finished injector visible to other
        // threads, and the lock ensures only one is ever built.
        if (this.injector == null) {
            synchronized (this.lock) {
                if (this.injector == null) {
                    this.injector = new ActivityInjector2(this);
                }
            }
        }
        return this.injector.getComponent();
    }
    @Override
    public final void onCreate() {
        // Injection runs once per instance and before super.onCreate(). The cast throws
        // ClassCastException for any subclass other than NotificationCollectorMonitorService.
        if (!injected) {
            injected = true;
            final NotificationCollectorMonitorService service = (NotificationCollectorMonitorService) this;
            ComponentProvider2 provider = (ComponentProvider2) this;
            service.monitorStateProvider = ServiceInjector.lazyOf(((ComponentRegistry)provider.getComponent()).component.db);
        }
        super.onCreate();
    }
}
