/*
 * A FragmentActivity base that registers an ActivityInjector3, built with this activity and the
 * value 6, to run once its context becomes available. generatedComponent lazily creates one Hilt
 * activity component manager, using double-checked locking on a volatile field. The public
 * injected flag starts false.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectableActivity2
    extends FragmentActivity
    implements GeneratedComponentManager {
  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public InjectableActivity2() {
    this.addOnContextAvailableListener(new ActivityInjector3(this, 6));
  }

  @Override
  public final Object generatedComponent() {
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
