/*
 * Maps the provider-connection framework's requests onto ITileProvider calls. Focus, blur and
 * update each return an action that casts the bound provider to ITileProvider and forwards the
 * provider index and, where given, the listener. Activation and deactivation return null and
 * create no action.
 */
package com.google.android.clockwork.home.tiles;

import android.os.IBinder;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.dataproviders.ProviderAction;
import com.google.android.clockwork.home.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.home.dataproviders.ServiceBinder;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.gsf.GservicesValue;

import java.util.concurrent.Executor;

/** Manages a connection with a single Tile provider package. */
public final class TilesProviderConnectionManager extends ProviderConnectionManager {

  public TilesProviderConnectionManager(
      ServiceBinder serviceBinder,
      MinimalHandler callbackHandler,
      Executor listenerExecutor,
      GservicesValue itemTimeoutGservice) {
    super(serviceBinder, callbackHandler, listenerExecutor, itemTimeoutGservice);
  }

  @Override
  public ProviderAction getActivationAction(int maxItems, int batchInterval, IBinder listener) {
    // No activation action is created; maxItems, batchInterval and the listener are ignored.
    return null;
  }

  @Override
  public ProviderAction getDeactivationAction(int providerIndex) {
    return null;
  }

  @Override
  public ProviderAction getFocusAction$514KIJ31DPI74RR9CGNMUSPF9516IRJ4CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABR4C5Q62S3IDTR6IP35E9PIUK3IDTR6IP35E90M6T39DTN3M___0(
      int providerIndex, IBinder listener) {
    // The lambda captures the index and listener now and runs later against the provider the base
    // class supplies. The cast fails if that provider is not an ITileProvider.
    return (provider) -> {
      ITileProvider tileProvider = (ITileProvider) provider;
      tileProvider.onTileFocus(providerIndex, listener);
    };
  }

  @Override
  public ProviderAction getBlurAction(int providerIndex) {
    return (provider) -> {
      ITileProvider tileProvider = (ITileProvider) provider;
      tileProvider.onTileBlur(providerIndex);
    };
  }

  @Override
  public ProviderAction getUpdateAction(int providerIndex, int batchInterval, IBinder listener) {
    return (provider) -> {
      // batchInterval is not forwarded; only the index and the listener reach onTileUpdate.
      ITileProvider tileProvider = (ITileProvider) provider;
      tileProvider.onTileUpdate(providerIndex, listener);
    };
  }
}
