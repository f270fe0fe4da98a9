package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.offbody.KeyguardOffBodyService;

public abstract class InjectingService extends Service implements ComponentProvider2 {

  private volatile ActivityInjector2 componentManager;
  private final Object componentLock = new Object();
  private boolean initialized = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityInjector2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects only once, before super.onCreate, so the flag is set before base code runs. Every
    // subclass must be a KeyguardOffBodyService, or the cast throws.
    if (!initialized) {
      initialized = true;
      Object component = generatedComponent();
      ((KeyguardOffBodyService) this).lowLatencyFlag =
          ((ComponentRegistry) component).component.offBodyLowLatencyFlag;
    }
    super.onCreate();
  }
}
