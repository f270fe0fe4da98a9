/*
 * Opens the app-private PhenotypeStickyAccount preferences; loading this class also calls
 * ControllerRegistry.getInstance() once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class StickyAccountPreferences {
  static {
    ControllerRegistry.getInstance();
  }

  /**
   * ChainedTask reads entries keyed by package name.
   */
  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences("PhenotypeStickyAccount", Context.MODE_PRIVATE);
  }
}
