/*
 * Base Service that builds its dependency component lazily and injects the service once, in
 * onCreate() before super.onCreate(). The component manager is created with double-checked locking
 * on a private lock. The cast in onCreate requires the concrete subclass to be HintOverlayService.
 */
package unnamed;

import android.app.Service;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService_GeneratedInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base class for the HintOverlayService that injects its dependencies on creation. */
public abstract class HintOverlayServiceBase extends Service implements GeneratedComponentManager {
  /**
   * The field is volatile so that the unsynchronized first null check sees a fully constructed
   * manager.
   */
  private volatile ServiceComponentManager injector;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (injector == null) {
      synchronized (lock) {
        if (injector == null) {
          injector = new ServiceComponentManager(this);
        }
      }
    }
    return injector.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag keeps injection to a single time, even if onCreate() is called again.
    if (!injected) {
      injected = true;
      ((HintOverlayService_GeneratedInjector) generatedComponent()).injectHintOverlayService((HintOverlayService) this);
    }
    super.onCreate();
  }
}
