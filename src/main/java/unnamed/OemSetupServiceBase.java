/*
 * Base service that lazily builds a Hilt service component and, on the first onCreate, injects
 * dependencies into the OemSetupService subclass before the platform onCreate runs. The component
 * manager is built once under injectorLock. onCreate casts this to OemSetupService, so any other
 * subclass fails that cast.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;

import com.google.android.clockwork.home.setup.OemSetupService;

public abstract class OemSetupServiceBase extends Service implements GeneratedComponentManager {

    private final Object injectorLock = new Object();
    private boolean injected = false;

    private volatile ServiceComponentManager injector;
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets callers skip the lock once the manager
        // exists, and the second check stops two threads from each building one.
        if (this.injector == null) {
            synchronized (this.injectorLock) {
                if (this.injector == null) {
                    this.injector = new ServiceComponentManager(this);
                }
            }
        }
        return this.injector.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;

            OemSetupService service = ((OemSetupService) this);
            ComponentRegistry appComponent = (ComponentRegistry) generatedComponent();
            service.oemDataGatherer = (OemDataGatherer) appComponent.component.oemDataGathererProvider.get();

            // Each binding is wrapped in DoubleCheck.provider, so the receiver resolves each one
            // at most once per wrapper.
            service.lockScreenReceiver = new LockScreenChangeReceiver(
		DoubleCheck.provider(appComponent.component.broadcastRegistrarProvider), 
		DoubleCheck.provider(appComponent.component.connectionProvider), 
		DoubleCheck.provider(appComponent.component.nodeIdStoreProvider), 
		DoubleCheck.provider(appComponent.watchFaceProvider), 
		DoubleCheck.provider(appComponent.component.executorProvider)
	    );
            // A supplier that resolves executorProvider on its first get and returns that same
            // value afterwards.
            service.configProvider = DoubleCheck.lazy(appComponent.component.executorProvider)::get;
            service.isWearOpenBuild = (Boolean) appComponent.component.voiceProvider.get();
        }
        // Runs after injection so the subclass already sees its fields set.
        super.onCreate();
    }
}
