/*
 * Base class for activities that get Hilt-style injection. The constructor registers an injector
 * that runs once a context is available. generatedComponent lazily builds one
 * ActivityComponentManager per activity and returns its component.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectedActivity extends IconDetailActivity implements GeneratedComponentManager {
  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;
  public boolean injected = false;
  
  public BaseInjectedActivity() {
    // Same injection hook as the other activities (their shared tag 11), in its own class.
    this.addOnContextAvailableListener(new BaseInjectedActivityInjector(this));
  }
  
  @Override
  public final Object generatedComponent() {
    // The volatile field plus a second null check inside the lock mean two racing threads still
    // create only one manager.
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
