/*
 * Activity base that lazily creates one Hilt ActivityComponentManager and returns its generated
 * component, and registers a listener on itself when constructed.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class HiltActivity extends ComponentActivity implements GeneratedComponentManager {
    private final Object componentLock;
    private volatile ActivityComponentManager componentManager;
    public boolean injected;

    public HiltActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new MediaControlGatewayActivityInjector(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure only one manager is
        // created, even when several threads call at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
