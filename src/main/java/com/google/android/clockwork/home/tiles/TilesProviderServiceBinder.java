/*
 * Adapts the shared ServiceBinder base to tile providers by overriding its hooks with
 * tile-specific values: the intent action to bind with, a one-minute connection timeout, the
 * counters for connect, disconnect and timeout events, and the conversion of a raw IBinder into an
 * ITileProvider.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.dataproviders.ServiceBinder;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.tiles.ITileProvider$Stub$Proxy;

/**
 * {@link ServiceBinder} for tile providers.
 */
public final class TilesProviderServiceBinder extends ServiceBinder {
  public TilesProviderServiceBinder(
      Context context,
      ComponentName componentName,
      MinimalHandler handler,
      CwEventLogger eventLogger) {
    super(context, componentName, handler, eventLogger);
  }

  @Override
  public final String getBindIntentAction() {
    return "com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST";
  }

  @Override
  public final long getConnectionTimeoutMs() {
    // 60000 ms, or sixty seconds.
    return 60000L;
  }

  @Override
  public final Object getProviderFromBinder(IBinder binderObj) {
    // A null binder gives a null provider, with no proxy created.
    if (binderObj == null) {
      return null;
    }
    // Use the local implementation when in the same process, otherwise a remote proxy.
    IInterface localInterface =
        binderObj.queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");
    // instanceof is also false when queryLocalInterface returns null, so any binder without a
    // matching in-process object is wrapped in a proxy.
    return (localInterface instanceof ITileProvider)
        ? (ITileProvider) localInterface
        : new ITileProvider$Stub$Proxy(binderObj);
  }

  @Override
  public final Counter getConnectCounter() {
    // Each hook returns its own tile counter, so tile connection events are counted apart from
    // other providers.
    return Counter.WEAR_HOME_TILE_PROVIDER_CONNECT;
  }

  @Override
  public final Counter getDisconnectCounter() {
    return Counter.WEAR_HOME_TILE_PROVIDER_DISCONNECT;
  }

  @Override
  public final Counter getConnectionTimeoutCounter() {
    return Counter.WEAR_HOME_TILE_CONNECTION_TIMEOUT;
  }
}
