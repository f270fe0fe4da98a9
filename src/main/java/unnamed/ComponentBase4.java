/*
 * Abstract activity base over IconDetailActivity that acts as a Hilt GeneratedComponentManager.
 * generatedComponent lazily creates one ActivityComponentManager for this activity and returns its
 * component. The constructor clears ready and registers an ActivityInjector, built with this
 * activity and 4, which runs once the activity has a context.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentBase4
        extends IconDetailActivity
        implements GeneratedComponentManager {
    public boolean ready;
    private final Object lock;
    private volatile ActivityComponentManager component;

    public ComponentBase4() {
        this.lock = new Object();
        this.ready = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one ActivityComponentManager is built.
        if (this.component == null) {
            synchronized(this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
