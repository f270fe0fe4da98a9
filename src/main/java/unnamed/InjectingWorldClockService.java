/*
 * Service base for WorldClockProviderService that makes sure its dependency component is built
 * before the superclass onCreate runs. The component manager is created once, with double-checked
 * locking on a volatile field. Unlike the unread-notifications base, it assigns no fields from the
 * component.
 */
package unnamed;

import com.google.android.clockwork.home.complications.providers.WorldClockProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingWorldClockService extends ComplicationService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override public final void onCreate() {
        // The flag makes a repeated onCreate skip this step.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the subclass is not a WorldClockProviderService.
            WorldClockProviderService injectable = (WorldClockProviderService) this;
            // Forces the component to be built now, during creation, rather than on a later first
            // request.
            this.generatedComponent();

    }
        super.onCreate();
    }
}
