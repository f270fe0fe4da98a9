/*
 * Base IntentService that lazily creates a Hilt ServiceComponentManager for itself. On the first
 * onCreate, it takes a StreamClient from the component's stream manager provider and stores it in
 * the subclass's notifier field. Injection runs before super.onCreate, so the field is already set
 * when the service's own startup continues.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.IntentService;

import com.google.android.clockwork.home.updates.HomeUpdateNotifService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HomeUpdateNotifServiceBase extends IntentService implements GeneratedComponentManager {
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();
    private boolean injected = false;

    public HomeUpdateNotifServiceBase() {
        super("HomeUpdateNotifService");
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (injector == null) {
            synchronized (lock) {
                if (injector == null) {
                    injector = new ServiceComponentManager(this);
                }
            }
        }
        return injector.generatedComponent();
    }

    @Override public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ComponentRegistry injector = (ComponentRegistry) generatedComponent();
            ((HomeUpdateNotifService) this).notifier = (com.google.android.clockwork.stream.StreamClient) injector.component.streamManagerProvider.get();
        }
        super.onCreate();
    }
}
