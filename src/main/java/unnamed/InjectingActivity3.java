/*
 * FragmentActivity that supplies a dependency-injection component: generatedComponent builds one
 * ActivityComponentManager on its first call and delegates to it afterwards. The constructor
 * registers a SysUiActivityInjector of kind 18 to run once the activity has a context.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectingActivity3 extends FragmentActivity implements GeneratedComponentManager {

  private final Object componentLock = new Object();
  /**
   * Volatile, so a thread that reads a non-null reference outside the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentInstance;
  public boolean injected;

  public InjectingActivity3() {
    injected = false;
    addOnContextAvailableListener(new SysUiActivityInjector(this, 18));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentInstance == null) {
      synchronized (componentLock) {
        if (componentInstance == null) {
          componentInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentInstance.generatedComponent();
  }
}
