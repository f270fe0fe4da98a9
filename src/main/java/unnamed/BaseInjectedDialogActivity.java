/*
 * Same injection setup as the other activity base: the injector is registered in the constructor.
 * generatedComponent builds a single ActivityComponentManager on first call and delegates to it.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectedDialogActivity extends IconDetailActivity implements GeneratedComponentManager {
  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;
  public boolean injected = false;
  
  public BaseInjectedDialogActivity() {
    this.addOnContextAvailableListener(new BaseInjectedDialogActivityInjector(this));
  }
  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so the manager is created once even under
    // concurrent first calls.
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
