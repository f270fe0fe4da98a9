/*
 * Hilt-backed base for the agenda tile provider service. generatedComponent lazily creates one
 * ServiceComponentManager under a lock. onCreate uses that component to fill the concrete
 * service's fields before the superclass onCreate runs.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

abstract class CalendarInjectableService extends BaseTileProviderService implements GeneratedComponentManager {
    private volatile ServiceComponentManager component;
    private boolean initialized = false;
    private final Object lock = new Object();

    public CalendarInjectableService() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that only one manager is created,
        // even when threads race.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to at most once per instance.
        if (!this.initialized) {
            this.initialized = true;
            Object injector = generatedComponent();
            // This cast requires the concrete service to be an AgendaTileProviderService; any
            // other subclass fails here with ClassCastException.
            AgendaTileProviderService agendaTileProviderService = (AgendaTileProviderService) this;
            ComponentRegistry serviceComponent = (ComponentRegistry) injector;
            agendaTileProviderService.clock = (ElapsedTimes) serviceComponent.component.clockProvider.get();
            // The presenter is built from the component's context, shim, clock and executor
            // providers, plus a registry made from the shim factory and the component's defaults.
            agendaTileProviderService.agendaController = ComponentFactory5.createPresenter((Context) serviceComponent.component.contextProvider.get(), (Shim) serviceComponent.component.shimProvider.get(), (ElapsedTimes) serviceComponent.component.clockProvider.get(), (ExecutorProvider) serviceComponent.component.executorProvider.get(), ComponentFactory5.createRegistry((Shim) serviceComponent.component.shimFactoryProvider.get()), serviceComponent.component.defaults);
            agendaTileProviderService.tileRefresher = serviceComponent.appListProvider;
            agendaTileProviderService.executors = (ExecutorProvider) serviceComponent.component.executorProvider.get();
        }
        // Runs after injection, so the superclass setup already sees the injected fields.
        super.onCreate();
    }
}
