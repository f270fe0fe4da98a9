/*
 * FragmentActivity whose constructor registers an InjectableActivityInjector, given this activity,
 * to run once a context becomes available. It also serves the component of an
 * ActivityComponentManager that is created at most once through double-checked locking.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectableActivity extends FragmentActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    public boolean injectionDone = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectableActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock on later calls; the recheck inside the lock prevents a
        // second manager when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
