/*
 * Hilt base activity that creates its component manager on first use. It registers an injector to
 * run once the activity's context becomes available.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingActivity2 extends FragmentActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  public boolean injected = false;

  public InjectingActivity2() {
    addOnContextAvailableListener(new ActivityInjector3(this, 8));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check keeps two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
