/*
 * Supplies the complication-specific settings the base binder needs to connect to one provider
 * component: the intent action used to bind, the event counters logged on connect, disconnect and
 * timeout, the connection timeout, and how a raw IBinder becomes an IComplicationProvider. The
 * base class drives binding and calls these hooks; this class keeps no state of its own.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.dataproviders.ProviderServiceBinder;

import java.util.concurrent.TimeUnit;

public final class ComplicationProviderServiceBinder
    extends ProviderServiceBinder {

  public ComplicationProviderServiceBinder(
      Context context,
      ComponentName componentName,
      DefaultMinimalHandler handler,
      CwEventLogger cwEventLogger) {
    super(context, componentName, handler, cwEventLogger);
  }

  @Override
  protected Counter getConnectCounter() {
    return Counter.WEAR_HOME_COMPLICATION_PROVIDER_CONNECT;
  }

  @Override
  protected Counter getDisconnectCounter() {
    return Counter.WEAR_HOME_COMPLICATION_PROVIDER_DISCONNECT;
  }

  @Override
  protected Counter getConnectionTimeoutCounter() {
    return Counter.WEAR_HOME_COMPLICATION_CONNECTION_TIMEOUT;
  }

  /**
   * Reads the timeout in seconds from the GKeys setting on every call, so a changed value applies
   * to the next connection; for example 10 seconds becomes 10000 ms.
   */
  @Override
  protected long getConnectionTimeoutMs() {
    return TimeUnit.SECONDS.toMillis(
        ((Integer) GKeys.COMPLICATIONS_CONNECTION_TIMEOUT_SECONDS.retrieve()).intValue());
  }

  @Override
  protected String getBindIntentAction() {
    return "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST";
  }

  @Override
  protected IComplicationProvider getProviderFromBinder(IBinder binder) {
    // A null binder yields null rather than a proxy wrapped around nothing.
    if (binder == null) {
      return null;
    }
    // Use the local implementation when the provider lives in this process, else a remote proxy.
    IInterface localInterface =
        binder.queryLocalInterface("android.support.wearable.complications.IComplicationProvider");
    return localInterface instanceof IComplicationProvider
        ? (IComplicationProvider) localInterface
        : new IComplicationProvider.Stub.Proxy(binder);
  }
}
