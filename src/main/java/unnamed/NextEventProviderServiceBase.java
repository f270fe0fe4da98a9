/*
 * Base for NextEventProviderService that creates one ServiceComponentManager on demand via
 * double-checked locking. On the first onCreate it copies the component's nextEventProvider into
 * the subclass, then calls the superclass onCreate. The casts require the concrete service and the
 * component to have those types.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.clockwork.home.complications.providers.NextEventProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class NextEventProviderServiceBase extends ComplicationService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The field is copied as is, with no get call and no lazy wrapping; when its value is
            // produced is left to the subclass.
            Object generatedComponent = generatedComponent();
            ((NextEventProviderService) this).nextEventProvider = ((ComponentRegistry) generatedComponent).component.nextEventProvider;
        }
        super.onCreate();
    }
}
