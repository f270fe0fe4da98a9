package unnamed;

import android.app.job.JobService;

import com.google.android.clockwork.wcs.watchfaces.WatchFacePackageJobService;

public abstract class InjectingJobService extends JobService implements ComponentProvider2 {
    private final Object lock;
    private boolean injected;
    private volatile ActivityInjector2 injector;

    public InjectingJobService() {
        this.lock = new Object();
        this.injector = null;
        this.injected = false;
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking on the volatile field creates exactly one injector even when
        // several threads call this at once.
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
        // Injects once, before super.onCreate(); the cast below throws unless this instance is a
        // WatchFacePackageJobService.
        if (!this.injected) {
            this.injected = true;
            WatchFacePackageJobService self = (WatchFacePackageJobService) this;

            ComponentRegistry componentRegistry = (ComponentRegistry) getComponent();
            AppComponent app = componentRegistry.component;

            self.watchFacePackageService = ServiceInjector.inject(app.watchFacePackageServiceProvider);
        }
        super.onCreate();
    }
}
