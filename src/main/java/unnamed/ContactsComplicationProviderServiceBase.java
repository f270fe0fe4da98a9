/*
 * Base for the contacts complication provider service. It builds its Hilt component lazily and, on
 * the first onCreate, fills the ContactsComplicationProviderService repository and complication
 * store from the ComponentRegistry before the superclass onCreate runs.
 */
package unnamed;

import com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContactsComplicationProviderServiceBase extends ComplicationService
        implements GeneratedComponentManager {

    private boolean injected = false;
    private final Object componentLock = new Object();
    private volatile ServiceComponentManager componentHolder;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile holder, so at most one manager
        // is created even when threads race.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ServiceComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting again; injection comes before
        // super.onCreate so the fields are ready when complication requests start.
        if (!injected) {
            injected = true;
            Object component = this.generatedComponent();
            // Assumes the concrete class is ContactsComplicationProviderService; any other
            // subclass throws ClassCastException here.
            ContactsComplicationProviderService service = (ContactsComplicationProviderService) this;
            ComponentRegistry registry = (ComponentRegistry) component;
            service.contactLookup = (ContactRepository) registry.contactRepositoryProvider.get();
            service.complicationStateStore = (TileWrapper) registry.component.complicationStoreProvider.get();
        }
        super.onCreate();
    }
}
