/*
 * Hilt base for the time-change IntentService: it builds the service component lazily and injects
 * the channel and capability APIs once, before the service's own onCreate.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import android.app.IntentService;

import com.google.android.clockwork.home.settings.TimeChangeService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TimeChangeBaseService extends IntentService implements GeneratedComponentManager {

    private final Object componentLock;
    private volatile ServiceComponentManager componentManager;
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            // This instance must be a TimeChangeService for the casts below. DoubleCheck.lazy
            // defers each provider until first use and then reuses the result.
            ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent();
            ((TimeChangeService) this).channelApi = DoubleCheck.lazy(applicationComponent.component.channelApiProvider);
            ((TimeChangeService) this).capabilityApi = DoubleCheck.lazy(applicationComponent.component.capabilityApiProvider);
        }
        super.onCreate();
    }

    public TimeChangeBaseService() {
        super("TimeChangeService");
        componentLock = new Object();
        injected = false;
    }
}
