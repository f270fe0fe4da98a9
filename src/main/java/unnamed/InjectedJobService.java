/*
 * Creates the dependency-injection service component lazily, once, and uses it on the first
 * onCreate to fill the SnapshotLoggingJobService fields before the base onCreate runs. The cast in
 * onCreate assumes the concrete instance is a SnapshotLoggingJobService.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedJobService extends SnapshotLogJobBase
        implements GeneratedComponentManager {

    /**
     * It is volatile so the unlocked null test in generatedComponent sees a fully built manager;
     * the second test inside the lock stops two threads from each creating one.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Makes injection happen only on the first onCreate.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            Object obj = this.generatedComponent();
            SnapshotLoggingJobService javaService = (SnapshotLoggingJobService) this;
            ComponentRegistry registry = (ComponentRegistry) obj;
            javaService.snapshotLogger =
                    (ComplicationController)registry.component.complicationControllerProvider.get();
            javaService.lazyLogger = registry.component.lazyLoggerProvider;
            // DoubleCheck.lazy wraps each provider so its value is created on the first get and
            // then reused.
            javaService.primaryProvider = DoubleCheck.lazy(registry.component.primaryDependencyProvider);
            javaService.secondaryProvider = DoubleCheck.lazy(registry.themeProvider);
            javaService.tertiaryProvider = DoubleCheck.lazy(registry.component.tertiaryDependencyProvider);
            javaService.enabled = (Boolean) registry.component.snapshotLoggingEnabledProvider.get();
        }
        // All fields are filled before super.onCreate runs.
        super.onCreate();
    }
}
