/*
 * Lazily builds a Hilt ServiceComponentManager and uses its generated component to inject a
 * RemoteActionService once, on the first onCreate. Because of the cast, the concrete subclass has
 * to be RemoteActionService.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.IntentService;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService;
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService_GeneratedInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class InjectedIntentService extends IntentService implements GeneratedComponentManager {
  private volatile ServiceComponentManager component;
  private final Object lock = new Object();
  private boolean injected = false;

  public InjectedIntentService(String name) {
    super(name);
  }

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking. component is volatile, so the unlocked first read sees a
    // fully built manager, and the lock ensures only one thread creates it.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new ServiceComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // Injection happens before super.onCreate, which starts the IntentService worker, so
    // the service's fields are injected before any intent is handled.
    if (!injected) {
      // The flag is set before injecting, so a repeated onCreate on the same instance does not
      // inject twice.
      injected = true;
      Object injectedComponent = generatedComponent();
      ((RemoteActionService_GeneratedInjector) injectedComponent).injectRemoteActionService((RemoteActionService) this);
    }
    super.onCreate();
  }
}
