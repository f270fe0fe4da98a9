package unnamed;

import com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService;

/**
 * Base for the complication provider; it injects the repository and complication store once.
 */
public abstract class ContactsComplicationProviderServiceBase extends ComplicationService
        implements ComponentProvider2 {

    private boolean injected = false;
    private final Object componentLock = new Object();
    private volatile ActivityInjector2 componentHolder;

    @Override
    public final Object getComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityInjector2(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes the injection run only once.
        if (!injected) {
            injected = true;
            Object component = this.getComponent();
            // Only works for ContactsComplicationProviderService; any other subclass throws
            // ClassCastException.
            ContactsComplicationProviderService service = (ContactsComplicationProviderService) this;
            ComponentRegistry registry = (ComponentRegistry) component;
            service.repository = (ContactRepository) registry.contactRepositoryProvider.get();
            service.complicationStore = (TileWrapper) registry.singletonComponent.complicationStoreProvider.get();
        }
        // Fields are assigned before the parent's onCreate runs.
        super.onCreate();
    }
}
