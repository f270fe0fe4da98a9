/*
 * Base for CurrentMediaProviderService that creates its ServiceComponentManager at most once via
 * double-checked locking. On the first onCreate it assigns three dependencies from the generated
 * component before calling the superclass onCreate. Each provider's get runs right here rather
 * than lazily, so those objects are built as part of service creation.
 */
package unnamed;

import com.google.android.clockwork.home.complications.providers.CurrentMediaProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CurrentMediaProviderServiceBase extends ComplicationService implements GeneratedComponentManager {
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
        // The flag stops a second onCreate on the same instance from fetching and reassigning the
        // dependencies.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = generatedComponent();
            CurrentMediaProviderService currentMediaProviderService = (CurrentMediaProviderService) this;
            ComponentRegistry componentRegistry = (ComponentRegistry) generatedComponent;
            // Each provider result is cast to the field type; a provider returning another type
            // fails with ClassCastException.
            currentMediaProviderService.mediaSessionSource = (MediaControlManager) componentRegistry.component.mediaSessionMonitorProvider.get();
            currentMediaProviderService.executors = (ExecutorProvider) componentRegistry.component.executorProvider.get();
            currentMediaProviderService.mediaInfoRepository = (DefaultMediaStorage) componentRegistry.component.mediaInfoSourceProvider.get();
        }
        super.onCreate();
    }
}
