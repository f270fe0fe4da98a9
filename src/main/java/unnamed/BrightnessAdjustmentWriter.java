/*
 * Runnable that, when run, writes the captured auto-brightness adjustment into system settings
 * through the ContentResolver held in the owner's secondaryDependency.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public final class BrightnessAdjustmentWriter implements Runnable {
   public final WatchFaceSupport owner;
   /**
    * Captured at construction and written as given, with no range check.
    */
   public final float adjustment;

   @Override
   public final void run() {
      WatchFaceSupport owner = this.owner;
      float adjustment = this.adjustment;
      Settings.System.putFloat((ContentResolver)owner.secondaryDependency, "screen_auto_brightness_adj", adjustment);
   }

   public BrightnessAdjustmentWriter(WatchFaceSupport owner, float adjustment) {
      this.owner = owner;
      this.adjustment = adjustment;
   }
}
