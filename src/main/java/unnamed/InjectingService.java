/*
 * Hilt base service that creates its component manager on first use and injects once, in onCreate.
 * Injection copies the off-body low-latency flag from the component into the service. The cast
 * assumes every instance is a KeyguardOffBodyService.
 */
package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.offbody.KeyguardOffBodyService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingService extends Service implements GeneratedComponentManager {

  private volatile ServiceComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean initialized = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field and the second check under the lock make every caller get the same
    // manager.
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
  public void onCreate() {
    // The initialized flag makes injection run once even if onCreate is called again, and it
    // finishes before super.onCreate.
    if (!initialized) {
      initialized = true;
      Object component = generatedComponent();
      ((KeyguardOffBodyService) this).lowLatencyFlag =
          ((ComponentRegistry) component).component.offBodyLowLatencyFlag;
    }
    super.onCreate();
  }
}
