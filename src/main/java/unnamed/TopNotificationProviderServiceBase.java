/*
 * Base for TopNotificationProviderService that creates its ServiceComponentManager once via
 * double-checked locking. On the first onCreate it stores two DoubleCheck lazy wrappers into the
 * subclass, so the providers behind them run only when first read. Unlike the other base services
 * here, onCreate is not final, so an overriding subclass must call it to keep this injection.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.clockwork.home.complications.providers.TopNotificationProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class TopNotificationProviderServiceBase extends ComplicationService implements GeneratedComponentManager {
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
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = generatedComponent();
            TopNotificationProviderService topNotificationProviderService = (TopNotificationProviderService) this;
            ComponentRegistry componentRegistry = (ComponentRegistry) generatedComponent;
            // The Lazy wrappers themselves are stored, so readers call get, and each wrapped
            // provider runs only on its first get.
            topNotificationProviderService.dependenciesProvider = DoubleCheck.lazy(componentRegistry.notificationProvider);
            topNotificationProviderService.notificationsProvider = DoubleCheck.lazy(componentRegistry.component.notificationsProvider);
        }
        super.onCreate();
    }
}
