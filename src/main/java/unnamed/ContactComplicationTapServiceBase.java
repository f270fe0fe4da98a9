/*
 * Base for an IntentService whose worker thread is named "Contacts". It builds its Hilt component
 * lazily and, on the first onCreate, copies the repository, a lazy session provider, the tracer
 * and the complication store from the ComponentRegistry into the ContactComplicationTapService
 * fields.
 */
package unnamed;

import android.app.IntentService;

import com.google.android.clockwork.sysui.experiences.contacts.complications.ContactComplicationTapService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContactComplicationTapServiceBase extends IntentService
        implements GeneratedComponentManager {

    private boolean injected = false;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * once another thread has published it.
     */
    private volatile ServiceComponentManager componentHolder;

    @Override
    public final Object generatedComponent() {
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
        // Injection runs before super.onCreate, so the fields are set before any intent is
        // handled; the flag stops a second onCreate from injecting again.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // Assumes this instance is a ContactComplicationTapService; any other subclass throws
            // ClassCastException here.
            ContactComplicationTapService service = (ContactComplicationTapService) this;
            ComponentRegistry registry = (ComponentRegistry) component;
            service.contactLookup = (ContactRepository) registry.contactRepositoryProvider.get();
            // DoubleCheck.lazy creates the dependency on the first get and returns that same
            // instance on every later get.
            service.sessionProvider = DoubleCheck.lazy(registry.component.lazyDependencyProvider)::get;
            service.tracer = (Shim) registry.component.traceNodesProvider.get();
            service.complicationStateStore = (TileWrapper) registry.component.complicationStoreProvider.get();
        }
        super.onCreate();
    }

    public ContactComplicationTapServiceBase() {
        super("Contacts");
    }
}
