/*
 * Hilt-style injecting base for a service. The component manager is built lazily and at most once.
 * onCreate uses it to fill in the relay service's message client before the platform's own
 * onCreate runs, so only a WifiSettingsRelayService subclass can pass the cast there.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.clockwork.home.wifi.WifiSettingsRelayService;
import com.google.android.gms.wearable.MessageClient;

public abstract class InjectingService2 extends Service implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully built
     * manager that another thread published.
     */
    private volatile ServiceComponentManager componentInjector;
    private final Object injectorLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentInjector == null) {
            synchronized (this.injectorLock) {
                if (this.componentInjector == null) {
                    this.componentInjector = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentInjector.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            // Set before injecting, so a repeated onCreate call does not fetch and assign
            // wifiSettings again.
            this.injected = true;
            Object injector = generatedComponent();
            ((WifiSettingsRelayService) this).wifiSettings = (MessageClient) ((ComponentRegistry) injector).component.wifiRelayDependencyProvider.get();
        }
        super.onCreate();
    }
}
