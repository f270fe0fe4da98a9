/*
 * Injects the fields of a RemoteActionConfirmationActivity from its Hilt activity component before
 * the platform onCreate runs. The component manager is created once under a lock and handed back
 * through onRetainNonConfigurationInstance.
 */
package unnamed;

import dagger.internal.DoubleCheck;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class InjectingActivity extends Activity implements GeneratedComponentManager {
  private volatile ActivityComponentManager component;
  private final Object lock = new Object();
  private boolean injected = false;

  public final ActivityComponentManager getComponent() {
    // This is double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, and the lock ensures only one thread creates it.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new ActivityComponentManager(this);
        }
      }
    }
    return component;
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (!injected) {
      injected = true;
      Object injectedComponent = generatedComponent();
      // The cast means this class works only as a base of RemoteActionConfirmationActivity; any
      // other subclass throws ClassCastException here.
      RemoteActionConfirmationActivity activity = (RemoteActionConfirmationActivity) this;
      AmbientComponent ambientComponent = (AmbientComponent) injectedComponent;
      activity.activityDependency = ambientComponent.activityDependency;
      // DoubleCheck.lazy wraps the provider, so that dependency is created on its first get and
      // the same instance is reused afterwards.
      activity.lazyDependency = DoubleCheck.lazy(ambientComponent.singletonComponent.lazyDependencyProvider);
      // Unlike lazyDependency, the controller and the logger are fetched from their providers
      // right away, during onCreate.
      activity.confirmationController =
              (ConfirmationController) ambientComponent.singletonComponent.confirmationControllerProvider.get();
      activity.confirmationLogger =
              (ConfirmationLogger) ambientComponent.singletonComponent.confirmationLoggerProvider.get();
    }
    super.onCreate(bundle);
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    // The manager's retained object is handed to the platform so it can be returned after a
    // configuration change.
    return getComponent().retainNonConfigurationInstance();
  }
}
