/*
 * Binder for legacy ITileProvider tile services. ProviderServiceBinder binds with the tile update
 * request action and calls getProviderFromBinder with the resulting IBinder. The remaining hooks
 * supply the same counters and the same 60-second timeout as ProtoTilesProviderServiceBinder.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.tiles.ITileProvider$Stub$Proxy;
import com.google.android.clockwork.wcs.dataproviders.ProviderServiceBinder;

/** Binds to a Tile provider. */
public final class TilesProviderServiceBinder
    extends ProviderServiceBinder {

  public TilesProviderServiceBinder(
      Context context, ComponentName component, DefaultMinimalHandler workHandler, CwEventLogger cwEventLogger) {
    super(context, component, workHandler, cwEventLogger);
  }

  @Override
  protected final String getBindIntentAction() {
    // Matches the action TilesPackageChecker queries, so the services found there are the ones
    // this binder can bind.
    return "com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST";
  }

  @Override
  protected final Object getProviderFromBinder(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface localInterface =
        binder.queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");
    // An in-process ITileProvider is used directly; otherwise the binder is wrapped in a stub
    // proxy for cross-process calls.
    return localInterface instanceof ITileProvider
        ? (ITileProvider) localInterface
        : new ITileProvider$Stub$Proxy(binder);
  }

  @Override
  protected final Counter getConnectCounter() {
    return Counter.WEAR_HOME_TILE_PROVIDER_CONNECT;
  }

  @Override
  protected final Counter getDisconnectCounter() {
    return Counter.WEAR_HOME_TILE_PROVIDER_DISCONNECT;
  }

  @Override
  protected final Counter getConnectionTimeoutCounter() {
    return Counter.WEAR_HOME_TILE_CONNECTION_TIMEOUT;
  }

  @Override
  protected final long getConnectionTimeoutMs() {
    // 60000 ms, which is 60 seconds.
    return 60000L;
  }
}
