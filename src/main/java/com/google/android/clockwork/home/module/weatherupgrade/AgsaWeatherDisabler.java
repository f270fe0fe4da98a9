/*
 * Binds to a weather service in the Google search app, waits for the connection, and asks its
 * remote interface to disable the weather app, returning that call's answer. The connection
 * callback runs on a different thread from the caller, so the interface is handed back through an
 * AtomicReference while the caller blocks on a CountDownLatch until the callback has run or the
 * timeout passes. Connection callbacks arrive on the main thread, so calling this on the main
 * thread can only end in the timeout and false. After a successful bind, the service is unbound on
 * every return path.
 */
package com.google.android.clockwork.home.module.weatherupgrade;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.wearable.libraries.weather.IDisableWeatherAppService;
import com.google.android.wearable.libraries.weather.IDisableWeatherAppService$Stub$Proxy;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.base.Preconditions;

/** Disables gsa weather app. */
public final class AgsaWeatherDisabler {
  private static final String TAG = "AgsaWeatherDisabler";

  private final Context context;

  public AgsaWeatherDisabler(Context context) {
    this.context = (Context) Preconditions.checkNotNull(context);
  }

  /** Binds GSA service and disables weather app through it. */
  public final boolean disableWeatherInGsa$5154OQJ1EPGIUTBKD5M2UORFDPHNASJICLN78BQKD5MMALBED5Q3MAAQ0(
      TimeUnit unit) {
    final Intent disableWeatherIntent =
        new Intent()
            .setComponent(
                new ComponentName(
                    "com.google.android.googlequicksearchbox",
                    "com.google.android.apps.gsa.binaries.clockwork.weather.UpdateWeatherService"));
    // Latch to ensure that the service connection has been established.
    final CountDownLatch latch = new CountDownLatch(1);
    // Carries the interface from the callback thread to the waiting caller.
    final AtomicReference<IDisableWeatherAppService> disableWeatherAppService =
        new AtomicReference<>();
    ServiceConnection serviceConnection =
        new ServiceConnection() {
          @Override
          public void onServiceDisconnected(ComponentName name) {
            // Only logs; it does not count down the latch, so a disconnect before a connection
            // leaves the caller waiting until the timeout.
            CalendarFilter.logDOrNotUser(TAG, "Service has unexpectedly disconnected.");
          }

          @Override
          public void onServiceConnected(ComponentName name, IBinder service) {
            CalendarFilter.logDOrNotUser(TAG, "Connection with GSA established.");
            IDisableWeatherAppService weatherAppService;
            if (service != null) {
              // Use the local interface if in process, otherwise wrap the binder in a proxy.
              IInterface localInterface =
                  service.queryLocalInterface(
                      "com.google.android.wearable.libraries.weather.IDisableWeatherAppService");
              weatherAppService =
                  localInterface instanceof IDisableWeatherAppService
                      ? (IDisableWeatherAppService) localInterface
                      : new IDisableWeatherAppService$Stub$Proxy(service);
            } else {
              weatherAppService = null;
            }
            // The reference is set before the latch is released, so a caller whose await returns
            // true always sees the stored value.
            disableWeatherAppService.set(weatherAppService);
            latch.countDown();
          }
        };

    // Bind the DisableWeatherApp service.
    boolean bound =
        context.bindService(
            disableWeatherIntent,
            serviceConnection,
            Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    // Nothing was bound, so there is nothing to unbind here.
    if (!bound) {
      CalendarFilter.logDOrNotUser(TAG, "Binding failed.");
      return false;
    }
    try {
      // Waits up to 10 of the given unit, so TimeUnit.SECONDS means ten seconds; on timeout it
      // returns false without calling the service.
      return latch.await(10, unit)
          ? disableWeatherAppService.get().disableWeatherApp()
          : false;
    } catch (RemoteException | InterruptedException e) {
      // A failed remote call or an interrupted wait is logged, and control falls through to the
      // final return false.
      CalendarFilter.logDOrNotUser(TAG, "Can't upgrade weather app: %s", e);
    } finally {
      // Runs after a success, a timeout or an exception alike, releasing the binding on each path.
      context.unbindService(serviceConnection);
    }
    return false;
  }
}
