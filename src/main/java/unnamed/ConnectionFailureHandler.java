/*
 * Handles a failed shared client connection. A user-recoverable result is logged and turned into
 * an ErrorNotifier notification: the updating notice when isPlayServicesPossiblyUpdating reports
 * true, or for code 9 when the com.android.vending package may be updating, and otherwise an error
 * notice carrying the code. A non-recoverable result is only logged. Both branches end with
 * host.reconnect(), so a retry is requested whichever notice is shown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailureHandler implements ConnectionFailureListener {
  final CloudSyncModule host;

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
      if (PlayServicesUtil.isUserRecoverableError(result.c)) {
          // A resolution is never started here; its presence only adds a warning before the
          // notification.
          if (result.b()) {
              Log.w("WearableHost", "Shared Client failed to connect: ignoring resolution intent");
          }
          Log.w("WearableHost", "Shared Client failed to connect: firing notification: ".concat(ConnectionResult.a(result.c)));
          int errorCode = result.c;
          Context context = host.context;
          ErrorNotifier notifier = ErrorNotifier.INSTANCE;
          if (!PlayServicesUtil.isPlayServicesPossiblyUpdating(context, errorCode)) {
              if (errorCode == 9) {
                  if (PlayServicesUtil.isAppPossiblyUpdating(context, "com.android.vending")) {
                      notifier.showUpdatingNotification(context);
                  } else {
                      notifier.showErrorNotification(context, 9);
                  }
              } else {
                  notifier.showErrorNotification(context, errorCode);
              }
          } else {
              notifier.showUpdatingNotification(context);
          }
      } else {
          Log.w("WearableHost", "Shared Client failed to connect: error is not recoverable: ".concat(ConnectionResult.a(result.c)));
      }
      host.reconnect();
  }

  public ConnectionFailureHandler(CloudSyncModule cloudSyncModuleActual) {
      this.host = cloudSyncModuleActual;
  }
}
