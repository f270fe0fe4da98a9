/*
 * Hooks this activity into Hilt injection. The constructor registers an injector that runs once a
 * context is available, and generatedComponent returns the component from a lazily created
 * ActivityComponentManager.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectableActivity5 extends AmbientSupportActivity implements GeneratedComponentManager {
  /**
   * Volatile is required for the double-checked locking below: without it, another thread could
   * see a reference to a manager that is not yet fully constructed.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  public boolean injectionDone = false;

  public InjectableActivity5() {
    // The injector receives this activity and the code 20 and runs when the context becomes
    // available.
    addOnContextAvailableListener(new SysUiActivityInjector(this, 20));
  }

  /**
   * Lazily creates the component manager under double-checked locking.
   */
  @Override
  public final Object generatedComponent() {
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
