/*
 * Base JobService that creates its Hilt ServiceComponentManager lazily on first request. Once, in
 * onCreate, it fills the subclass's complicationManager field with a lazy provider from that
 * component, before the base onCreate runs.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import android.app.job.JobService;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.complications.ComplicationJobService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingComplicationJobService extends JobService implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation below makes a fully built manager visible to other
     * threads.
     */
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check avoids locking after the first call. The second check under the
        // lock stops two threads from each creating a manager.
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
        // Injects at most once per instance. The cast below requires this object to be a
        // ComplicationJobService, and DoubleCheck.lazy creates the manager on the first get and
        // returns that same instance afterwards.
        if (!this.injected) {
            this.injected = true;
            // The job belongs to the core services app: its service component is the wcs one.
            ((ComplicationJobService) this).complicationManager = DoubleCheck.lazy(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent()).singletonC.provideAndroidxCompatComplicationManagerProvider);
        }
        // Injection comes first, so the field is already set when the base class's onCreate runs.
        super.onCreate();
    }
}
