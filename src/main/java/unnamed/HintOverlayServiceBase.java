package unnamed;

import android.app.Service;
import android.content.Context;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;

/** Base class for the HintOverlayService that injects its dependencies on creation. */
public abstract class HintOverlayServiceBase extends Service implements ComponentProvider2 {
  private volatile ActivityInjector2 injector;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public final Object getComponent() {
    // Double-checked locking: the volatile field makes the built injector visible to other
    // threads.
    if (injector == null) {
      synchronized (lock) {
        if (injector == null) {
          injector = new ActivityInjector2(this);
        }
      }
    }
    return injector.getComponent();
  }

  @Override
  public void onCreate() {
    // Injects once, and before super.onCreate. The cast requires this instance to be a
    // HintOverlayService.
    if (!injected) {
      injected = true;
      Object injector = getComponent();
      HintOverlayService hintOverlayService = (HintOverlayService) this;
      hintOverlayService.overlayFactories = HintOverlayDefaults.DEFAULT;
      HintOverlayService service = hintOverlayService;
      ComponentRegistry component = (ComponentRegistry) injector;
      service.hintCallback = (AnimatorFactory) component.component.animatorFactoryProvider.get();
      service.resourceProvider = component.component.resourceProvider;
      service.baseContext = (Context) component.component.contextProvider.get();
    }
    super.onCreate();
  }
}
