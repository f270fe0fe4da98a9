/*
 * Holds one fixed component name pointing to a flashlight activity in another app's package.
 */
package unnamed;

import android.content.ComponentName;

public final class FlashlightComponents {
  public static final ComponentName ASUS_FLASHLIGHT =
      new ComponentName(
          "com.asus.watchmanager",
          "com.asus.wear.flashlight.activities.FlashLightWearActivity");
}
