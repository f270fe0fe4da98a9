/*
 * Lazily builds a Hilt service component the first time one is requested. In onCreate, before the
 * platform onCreate runs, it fills the heads-up notification service's alerter, state handler,
 * input launcher and presenter fields from providers on that component. generatedComponent uses
 * double-checked locking on a volatile field, so concurrent first calls still create one manager.
 */
package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.hun.service.HeadsUpNotificationService;
import com.google.common.base.Optional;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HeadsUpNotificationServiceBase extends Service implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to the first onCreate on this instance.
    if (!injected) {
      this.injected = true;
      final Object object = generatedComponent();
      // Any instance that is not a HeadsUpNotificationService throws ClassCastException here,
      // before super.onCreate runs.
      final HeadsUpNotificationService hunService = (HeadsUpNotificationService) this;
      final ComponentRegistry applicationComponent = (ComponentRegistry) object;
      hunService.hunController = (HunStreamAlerter) applicationComponent.sessionProvider.get();
      // Guava's Optional.of throws NullPointerException if the provider yields null.
      hunService.hunStateProvider = Optional.of(
          (StreamAlertHandler) applicationComponent.hapticProvider.get()
      );
      hunService.notificationHelper = (RemoteInputLauncher) applicationComponent.batteryProvider.get();
      hunService.hunPresenter =
          (StreamManagerFacade) applicationComponent.component.hunPresenterProvider.get();
    }
    super.onCreate();
  }
}
