/*
 * Keeps the home screen's heads-up notification service informed of ambient mode and window focus.
 * The constructor starts the service and then binds to it. Ambient and focus events from the
 * module bus are stored in fields and also passed to the binder once it is connected. When the
 * connection comes up, it replays the stored ambient state and focus, so events that arrive before
 * the bind completes are not lost. destroy unbinds only if the bind succeeded.
 */
package com.google.android.clockwork.home.hun;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/** Manages the Heads Up Notification service. */
public final class HunModule implements BasicModule {
  private static final String HUN_SERVICE_CLASS =
      "com.google.android.clockwork.home.hun.HeadsUpNotificationService";
  private final Context context;
  /**
   * Holds the last AmbientEvent type. It starts as "exited", so a binder that connects before any
   * event is told onExitAmbient.
   */
  public int ambientState;
  public boolean focused;

  /**
   * This stays null until onServiceConnected runs and again after a disconnect, so every event
   * handler checks it for null before use.
   */
  public HeadsUpNotificationBinder hunBinder;

  public HunModule(Context context) {
    this.context = context;

    // Ambient event types: 0 enters ambient, 2 exits ambient.
    ambientState = 2;
    // The bind below passes flags 0, which does not create the service, so the service is started
    // here first.
    // The service is named by its component: the project holds only a later generation of it.
    context.startService(new Intent().setClassName(context, HUN_SERVICE_CLASS));

    // The connection is created before the bind, because bindService needs it and destroy later
    // unbinds the same instance.
    hunService =
        new ServiceConnection() {
          @Override
          public void onServiceConnected(ComponentName name, IBinder binder) {
            hunBinder = (HeadsUpNotificationBinder) binder;
            // Any stored type other than 0, including values other than 2, is treated here as
            // exiting ambient.
            if (ambientState == 0) {
              hunBinder.onEnterAmbient();
            } else {
              hunBinder.onExitAmbient();
            }
            hunBinder.setHomeInteractive(focused);
          }

          @Override
          public void onServiceDisconnected(ComponentName name) {
            hunBinder = null;
          }
        };

    boolean result =
        context.bindService(
            new Intent().setClassName(context, HUN_SERVICE_CLASS), hunService, 0 /* flags */);
    // bound records whether the bind succeeded, so destroy does not unbind a connection that was
    // already released here.
    bound = result;
    if (!result) {
      context.unbindService(hunService);
    }
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    moduleBus.register(this);
  }

  private final ServiceConnection hunService;
  private boolean bound;

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {}

  @Override
  public void destroy() {
    if (bound) {
      context.unbindService(hunService);
    }
  }

  @Subscribe
  public void onAmbientEvent(AmbientEvent ambientEvent) {
    // The type is stored before the null check, so a binder that connects later still receives the
    // most recent state.
    ambientState = ambientEvent.type;
    if (hunBinder == null) {
      return;
    }
    // Event types other than 0 and 2 are stored but not forwarded here.
    if (ambientEvent.type == 0) {
      hunBinder.onEnterAmbient();
    } else if (ambientEvent.type == 2) {
      hunBinder.onExitAmbient();
    }
  }

  @Subscribe
  public void onHomeActivityLifecycleEvent(HomeActivityLifecycleEvent lifecycleEvent) {
    if (hunBinder == null) {
      return;
    }
    // When the home activity resumes, the binder's overlay starter is told to exit ambient. This
    // step is skipped if the binder has no alerter.
    if (lifecycleEvent == HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME) {
      if (hunBinder.alerter != null) {
        HeadsUpNotificationStarter overlayStarter = hunBinder.alerter.overlayStarter;
        overlayStarter.onExitAmbient();
      }
    }
  }

  @Subscribe
  public void onWindowFocusEvent(HomeActivityFocusEvent focusEvent) {
    // Focus is stored even while disconnected, so onServiceConnected can pass it to
    // setHomeInteractive.
    focused = focusEvent.hasFocus;
    if (hunBinder != null) {
      hunBinder.setHomeInteractive(focused);
    }
  }
}
