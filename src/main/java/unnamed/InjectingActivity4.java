/*
 * Activity base that registers an injection listener for when its context becomes available, and
 * builds its dependency component lazily on first request. generatedComponent uses double-checked
 * locking on a volatile field, so concurrent first calls create only one ActivityComponentManager.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectingActivity4 extends FragmentActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    public boolean injected = false;

    public InjectingActivity4() {
        // Registered in the constructor, so it is in place before the activity's context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector3(this, 5));

    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops a thread
        // that waited on the lock from creating a second manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
