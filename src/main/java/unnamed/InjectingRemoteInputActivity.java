/*
 * Creates a single ActivityComponentManager lazily under double-checked locking and returns its
 * generated component; the constructor registers RemoteInputActivityInjector so that fields are
 * filled once a context is available.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectingRemoteInputActivity extends AmbientSupportActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    /**
     * Set by RemoteInputActivityInjector so that a later context callback does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public InjectingRemoteInputActivity() {
        addOnContextAvailableListener(new RemoteInputActivityInjector(this));
    }
}
