/*
 * Routes system broadcasts by action string to the owning BatteryStatusManager: battery changes,
 * power-save mode changes, power connect and disconnect, and dock events. Any other action is
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryStatusReceiver extends BroadcastReceiver {
   final BatteryStatusManager owner;

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
          this.owner.onBatteryChanged(intent);
      } else if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(action)) {
         BatteryStatusManager owner = this.owner;
         // Power-save state is read fresh from PowerManager rather than from the intent.
         // setPowerSaveMode then notifies listeners even if the state did not change.
         owner.setPowerSaveMode(owner.powerManager.isPowerSaveMode());
      } else if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action)) {
          this.owner.notifyPowerConnectionChanged(true);
      } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
         this.owner.notifyPowerConnectionChanged(false);
      } else if ("android.intent.action.DOCK_EVENT".equals(action)) {
          this.owner.notifyDockChanged(intent);
      }

   }

   public BatteryStatusReceiver(BatteryStatusManager owner) {
      this.owner = owner;
   }
}
