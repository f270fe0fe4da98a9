package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.oobe.OobeService;

public abstract class InjectedService extends Service implements ComponentProvider2 {
    private volatile ActivityInjector2 injector;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking. The volatile field lets other threads see the finished injector.
        if (this.injector == null) {
            synchronized (this.lock) {
                if (this.injector == null) {
                    this.injector = new ActivityInjector2(this);
                }
            }
        }
        return this.injector.getServiceComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        // Runs once, before super.onCreate. Any subclass other than OobeService fails this cast.
        if (!this.injected) {
            this.injected = true;
            Object component = getComponent();
            ((OobeService) this).engineFactory = (ImageResourceLoader) ((ComponentRegistry) component).localeProvider.get();
        }
        super.onCreate();
    }
}
