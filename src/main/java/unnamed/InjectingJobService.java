/*
 * Base JobService that builds its Hilt ServiceComponentManager lazily with double-checked locking.
 * On the first onCreate it fills the subclass's watch face package service with a lazy provider,
 * and only then calls JobService.onCreate.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import android.app.job.JobService;

import com.google.android.clockwork.wcs.watchfaces.WatchFacePackageJobService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingJobService extends JobService implements GeneratedComponentManager {
    private final Object lock;
    private boolean injected;
    /**
     * Volatile so that a thread skipping the lock at the first null check sees a fully built
     * manager.
     */
    private volatile ServiceComponentManager injector;

    public InjectingJobService() {
        this.lock = new Object();
        this.injector = null;
        this.injected = false;
    }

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
        // Guards against injecting twice if onCreate runs again on the same instance.
        if (!this.injected) {
            this.injected = true;
            // The cast means the concrete subclass must be WatchFacePackageJobService, or this
            // throws ClassCastException.
            WatchFacePackageJobService self = (WatchFacePackageJobService) this;

            ComponentRegistry componentRegistry = (ComponentRegistry) generatedComponent();
            AppComponent app = componentRegistry.component;

            // DoubleCheck.lazy defers creating the service until its first get and returns that
            // same instance afterwards.
            self.watchFacePackageService = DoubleCheck.lazy(app.watchFacePackageServiceProvider);
        }
        super.onCreate();
    }
}
