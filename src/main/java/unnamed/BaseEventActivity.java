package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates its component.
 */
public class BaseEventActivity extends AmbientSupportActivity implements GeneratedComponentManager {

  private final Object componentLock = new Object();
  /**
   * Must be volatile so that the unlocked null check in generatedComponent never sees a partly
   * built instance.
   */
  private volatile ActivityComponentManager componentManager;
  public boolean injected = false;

  public BaseEventActivity() {
    addOnContextAvailableListener(new SysUiActivityInjector(this, 16));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so that the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Every call after the first returns from the same component manager.
    return componentManager.generatedComponent();
  }

}
