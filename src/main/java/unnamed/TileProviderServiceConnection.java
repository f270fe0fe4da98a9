/*
 * Completes a future with the tile provider once the bound service connects.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import android.content.ComponentName;
import androidx.wear.tiles.TileProvider$Stub$Proxy;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** {@link ServiceConnection} that hands the connected {@link TileProvider$Stub$Proxy} to a callback. */
public final class TileProviderServiceConnection implements ServiceConnection {
  final SettableFuture callback;

  public TileProviderServiceConnection(SettableFuture callback) {
    this.callback = callback;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    SettableFuture callback = this.callback;
    TileProvider$Stub$Proxy tileProvider;
    // A null binder completes the future with null instead of failing it.
    if (iBinder == null) {
      tileProvider = null;
    } else {
      IInterface localInterface = iBinder.queryLocalInterface("androidx.wear.tiles.TileProvider");
      // A local object of the proxy type is reused; otherwise the binder is wrapped in a new
      // proxy.
      tileProvider = (localInterface instanceof TileProvider$Stub$Proxy)
        ? (TileProvider$Stub$Proxy) localInterface
        : new TileProvider$Stub$Proxy(iBinder);
    }
    // A settable future completes once; if the service connects again, set returns false and the
    // first provider stays the result.
    callback.set(tileProvider);
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    // Only logs; the future and any provider already handed out are left as they were.
    LogUtil.debug("ProtoTilesConnection", "Connection to TileProviderService died.");
  }
}
