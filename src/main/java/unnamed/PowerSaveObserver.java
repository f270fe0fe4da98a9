/*
 * Content observer that, on each change it is told of, makes the BatteryStatusManager re-read the
 * battery saver setting; the manager skips unchanged values.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class PowerSaveObserver extends ContentObserver {
   final BatteryStatusManager owner;

   public PowerSaveObserver(BatteryStatusManager owner, Handler handler) {
      super(handler);
      this.owner = owner;
   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      this.owner.refreshBatterySaverMode();
   }
}
