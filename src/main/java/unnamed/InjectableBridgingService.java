/*
 * Base service that builds its component manager lazily and, on the first onCreate, wires the
 * dependency provider into the service before Service.onCreate runs. The component manager uses
 * double-checked locking on a volatile field, so concurrent callers of generatedComponent create
 * only one manager.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;

import com.google.android.clockwork.home.stream.bridgemode.BridgingManagerService;
import dagger.internal.DoubleCheck;

/**
 * Base service that creates its component on demand and injects the
 * {@link BridgingManagerService} once, during {@link #onCreate}.
 */
public abstract class InjectableBridgingService extends Service
    implements GeneratedComponentManager {
  private final Object componentLock = new Object();
  private volatile ServiceComponentManager componentManager;
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      // The cast requires the concrete service to be a BridgingManagerService;
      // DoubleCheck.provider memoizes the dependencies provider so each get returns the same
      // instance.
      ComponentRegistry component = (ComponentRegistry) generatedComponent();
      ((BridgingManagerService) this).dependencyProvider = DoubleCheck.provider(component.component.dependencies)::get;
    }
    super.onCreate();
  }
}
