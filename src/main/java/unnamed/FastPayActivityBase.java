/*
 * Registers, from the constructor, a listener that runs injection once a context exists. Hands out
 * the Hilt component through a manager that is created on first use.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Injecting base of FastPayActivity: the same hook as the other activities, with its tag 9. */
public abstract class FastPayActivityBase extends ComponentActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  public boolean injected = false;

  public FastPayActivityBase() {
    addOnContextAvailableListener(new FastPayActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked with the volatile field and the lock, so racing threads create only one
    // manager.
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
