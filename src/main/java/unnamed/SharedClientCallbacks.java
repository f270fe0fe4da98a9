/*
 * Connection callbacks for the shared client that only log: a suspension is always logged as a
 * warning with its cause, while a connect is logged only when DEBUG logging is on for the
 * WearableHost tag.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import android.util.Log;

final class SharedClientCallbacks implements GoogleApiClient.ConnectionCallbacks {
  @Override
  public final void onConnectionSuspended(int cause) {
      Log.w("WearableHost", TimerEvent.appendInt(cause, "Shared client connection suspended "));
  }

  public SharedClientCallbacks() {
  }

  @Override
  public final void onConnected(Bundle dialog) {
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "Shared client connected");
      }
  }
}
