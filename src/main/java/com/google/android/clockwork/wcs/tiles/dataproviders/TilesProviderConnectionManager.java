/*
 * Turns tile lifecycle events into calls on an ITileProvider. Each getter returns a ProviderAction
 * lambda that holds the tile id and any binder arguments. ProviderConnectionManager runs that
 * lambda later against the connected provider. Add and remove calls need an API version above 0,
 * while update, focus and blur are always sent.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.os.IBinder;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.wcs.dataproviders.ProviderAction;
import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.wcs.dataproviders.ServiceBinder;
import com.google.android.gsf.GservicesValue;

import java.util.concurrent.Executor;

/** Tile provider connection manager for WCS. */
public final class TilesProviderConnectionManager
    extends ProviderConnectionManager {

  public TilesProviderConnectionManager(
      ServiceBinder serviceBinder,
      DefaultMinimalHandler workHandler,
      Executor connectExecutor,
      GservicesValue requestTimeoutKey) {
    super(serviceBinder, workHandler, connectExecutor, requestTimeoutKey);
  }

  @Override
  protected final ProviderAction getActivationAction(
      final int id, final int type, final IBinder resultPendingIntent) {
    // The type and resultPendingIntent arguments are not used. A provider whose getApiVersion
    // returns 0 gets no onTileAdd call.
    return provider -> {
      ITileProvider tileProvider = (ITileProvider) provider;
      if (tileProvider.getApiVersion() > 0) {
        tileProvider.onTileAdd(id);
      }
    };
  }

  @Override
  protected final ProviderAction getDeactivationAction(int id) {
    // Same version gate as activation, so version-0 providers never get onTileRemove.
    return provider -> {
      ITileProvider tileProvider = (ITileProvider) provider;
      if (tileProvider.getApiVersion() > 0) {
        tileProvider.onTileRemove(id);
      }
    };
  }

  @Override
  protected final ProviderAction getUpdateAction(final int id, int type, IBinder signal) {
    // Sent for any API version; the signal binder is passed through unchanged.
    return provider -> {
      ((ITileProvider) provider).onTileUpdate(id, signal);
    };
  }

  @Override
  protected final ProviderAction getFocusAction(
      int id, IBinder resultPendingIntent) {
    return provider -> ((ITileProvider) provider).onTileFocus(id, resultPendingIntent);
  }

  @Override
  protected final ProviderAction getBlurAction(int id) {
    return provider -> ((ITileProvider) provider).onTileBlur(id);
  }
}
