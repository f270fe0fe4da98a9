/*
 * Hilt base for the cross-device sync job service. It creates its component manager lazily and, on
 * the first onCreate, takes the sync delegate from the generated component before the parent's
 * onCreate runs.
 */
package unnamed;

import com.google.android.clockwork.common.api.manager.CrossDeviceSyncJobService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CrossDeviceSyncBaseService extends CrossDeviceSyncJobService2 implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private boolean initialized;
    private final Object lock;

    public CrossDeviceSyncBaseService() {
        this.lock = new Object();
        this.initialized = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: because componentManager is volatile, a thread that skips the
        // lock still sees a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // initialized stops the delegate from being injected twice if onCreate runs again on the
        // same instance.
        if (!this.initialized) {
            this.initialized = true;
            Object component = generatedComponent();
            ((CrossDeviceSyncJobService) this).syncDelegate = (ButtonListModel) ((ComponentRegistry) component).component.syncDelegateProvider.get();
        }
        super.onCreate();
    }
}
