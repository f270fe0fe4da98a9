/*
 * Activity base for event details whose generatedComponent lazily creates a single Hilt
 * ActivityComponentManager and returns that manager's component. The constructor registers a
 * CalendarActivityInjector, so injection runs once a context is available.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public class EventDetailsActivityBase extends AmbientSupportActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager component;
    public boolean injected = false;

    private final Object lock = new Object();

    public EventDetailsActivityBase() {
        addOnContextAvailableListener(new CalendarActivityInjector(this, 14));
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile and is checked again under the lock, so racing threads still
        // create only one manager.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
