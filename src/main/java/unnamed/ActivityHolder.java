/*
 * Wraps an Activity in an ActivityProvider by keeping it in a public final field.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder implements ActivityProvider {
   public final Activity activity;

   public ActivityHolder(Activity activity) {
      this.activity = activity;
   }
}
