/*
 * Adds to ContactsActivity2 a Hilt ActivityComponentManager created on first request under
 * componentLock, plus a public injected flag that starts false.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Provides a lazily built component; the constructor registers a ContactsActivityInjector through k.
 */
public class ContactsActivity3 extends ContactsActivity2 implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked check in generatedComponent only sees a manager after it is
     * fully constructed.
     */
    private volatile ActivityComponentManager componentHolder;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public ContactsActivity3() {
        // Registered in the constructor because context-available listeners run when the activity
        // gets its context, ahead of onCreate.
        addOnContextAvailableListener(new ContactsActivityInjector(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under the lock keeps two racing threads from
        // each creating a manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
}
