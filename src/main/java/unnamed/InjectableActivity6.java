/*
 * Activity base that builds its dependency component lazily and registers a
 * ScreenBrightnessActivityInjector of type 0, so setup starts when the activity's context becomes
 * available.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class InjectableActivity6
    extends AmbientSupportActivity
    implements GeneratedComponentManager {
  private volatile ActivityComponentManager component2;
  private final Object component2Lock = new Object();
  public boolean injected = false;

  public InjectableActivity6() {
    addOnContextAvailableListener(new ScreenBrightnessActivityInjector(this, /* type= */ 0));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field creates the ActivityComponentManager once, even
    // when threads race.
    if (component2 == null) {
      synchronized (component2Lock) {
        if (component2 == null) {
          component2 = new ActivityComponentManager(this);
        }
      }
    }
    return component2.generatedComponent();
  }
}
