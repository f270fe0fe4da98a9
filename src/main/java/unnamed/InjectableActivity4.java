/*
 * Fragment activity with Hilt-style injection. The constructor registers an injector for when the
 * context becomes available. generatedComponent lazily creates a single ActivityComponentManager
 * and returns the component it generates.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectableActivity4 extends FragmentActivity implements GeneratedComponentManager {
  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;
  public boolean injected = false;
  
  public InjectableActivity4() {
    this.addOnContextAvailableListener(new InjectableActivity4Injector(this));
  }
  
  @Override
  public final Object generatedComponent() {
    // The volatile read plus a recheck under componentLock mean concurrent first calls still share
    // one manager.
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
