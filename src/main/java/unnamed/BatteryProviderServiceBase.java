/*
 * Base for BatteryProviderService that builds its ServiceComponentManager at most once, using
 * double-checked locking on a volatile field. On the first onCreate it copies two dependencies
 * from the generated ComponentRegistry into the subclass, and only then runs the superclass
 * onCreate. The casts require the concrete service to be a BatteryProviderService and the
 * component to be a ComponentRegistry; otherwise onCreate throws ClassCastException.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import com.google.android.clockwork.home.complications.providers.BatteryProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BatteryProviderServiceBase extends ComplicationService implements GeneratedComponentManager {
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
            Object generatedComponent = generatedComponent();
            BatteryProviderService batteryProviderService = (BatteryProviderService) this;
            ComponentRegistry componentRegistry = (ComponentRegistry) generatedComponent;
            // Each field gets the get method of a DoubleCheck lazy wrapper. The wrapped provider
            // runs on the first call only, and its value is reused after that.
            batteryProviderService.clientFactory = DoubleCheck.lazy(componentRegistry.clockProvider)::get;
            batteryProviderService.settingsProvider = DoubleCheck.lazy(componentRegistry.component.settingsProvider)::get;
        }
        super.onCreate();
    }
}
