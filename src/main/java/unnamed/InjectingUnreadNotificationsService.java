/*
 * Service base that injects an UnreadNotificationsProviderService subclass the first time onCreate
 * runs. It gives the subclass a lazy handle to the unread count provider taken from the component,
 * and does this before the superclass onCreate. The component manager is created once, with
 * double-checked locking on a volatile field.
 */
package unnamed;

import com.google.android.clockwork.home.complications.providers.UnreadNotificationsProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingUnreadNotificationsService extends ComplicationService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag makes a repeated onCreate skip injection.
    if (!injected) {
        injected = true;
        // This cast means only UnreadNotificationsProviderService may extend this class; any other
        // subclass throws ClassCastException.
        UnreadNotificationsProviderService injectable = (UnreadNotificationsProviderService) this;
        // The generated component must implement ComponentRegistry for this cast to succeed.
        ComponentRegistry componentRegistry = (ComponentRegistry) this.generatedComponent();
        // A lazy wrapper: the stream manager is fetched on first use.
        injectable.unreadCountProvider = DoubleCheck.lazy(componentRegistry.notificationProvider);
    }
      // Injection comes before super.onCreate, so the field is already set when
      // ComplicationService's creation code runs.
      super.onCreate();
  }
}
