/*
 * Forwards each go-to-watchface broadcast to the owning module's mode controller, after logging
 * the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GoHomeReceiver extends BroadcastReceiver {
   final GoHomeIntentModule owner;

   public GoHomeReceiver(GoHomeIntentModule owner) {
      this.owner = owner;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      LogUtil.debugLoggableFormat("GoHomeIntentModule", "Received intent: %s", intent);
      // Depends on owner.host having been set before the receiver was registered.
      this.owner.host.notifyExit();
   }
}
