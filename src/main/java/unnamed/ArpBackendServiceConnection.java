/*
 * Connects the reminder request service to the reminders backend. On connect, the binder is
 * wrapped in a proxy (a local proxy is reused when the binder already is one) and stored as the
 * binding controller's lastState. Every queued request is then run against it and the queue is
 * cleared. On disconnect, lastState goes back to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.clockwork.home.reminders.ReminderRequestService;

import java.util.function.Consumer;

/**
 * The reminder request service's connection to the headless reminders backend (split from
 * TypedServiceConnection, whose type 8 it was): hands the backend to the requests queued while
 * unbound.
 */
public final class ArpBackendServiceConnection implements ServiceConnection {
  public final ReminderRequestService target;

  public ArpBackendServiceConnection(ReminderRequestService service) {
    this.target = service;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder binder) {
    HeadlessArpBackendProxy arpBackend = null;
    if (binder != null) {
      final IInterface arpBackendInterface =
          binder.queryLocalInterface(
              "com.google.android.wearable.libraries.reminders.IHeadlessArpBackendService");
      arpBackend = arpBackendInterface instanceof HeadlessArpBackendProxy
          ? (HeadlessArpBackendProxy) arpBackendInterface
          : new HeadlessArpBackendProxy(binder);
    }
    (target.bindingController).lastState = arpBackend;

    // Each queued Consumer gets lastState, which is null when the binder was null. Clearing the
    // queue afterwards stops a later reconnect from running these requests again.
    for (final Object arpBackendLambda : target.bindingController.pendingRequests) {
      ((Consumer) arpBackendLambda)
          .accept(target.bindingController.lastState);
    }

    target.bindingController.pendingRequests.clear();
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    (target.bindingController).lastState = null;
  }
}
