/*
 * Turns a stem key code into a fixed retail action string and looks up the activity that handles
 * it through TileWrapper. It then launches that activity through the IntentCallback.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;

/**
 * An implementation that maps stem press to some action, specifically for retail stems.
 * These actions cannot be customized.
 */
final class RetailStemActionDispatcher implements StemActionSink {
  private final IntentCallback callback;
  private final TileWrapper tileWrapper;
  public RetailStemActionDispatcher(
      IntentCallback callback,
      TileWrapper tileWrapper) {
    this.callback = callback;
    this.tileWrapper = tileWrapper;
  }

  /**
   * Key code 265 picks the stem 1 action, 266 stem 2, and any other value stem 3. Returns false
   * without launching when no activity or no application info resolves. Otherwise it builds an
   * explicit intent from the package and activity names and returns true.
   */
  public final boolean launchRetailStem(int keyCode) {
    String action;
    switch (keyCode) {
      case 265:
        action = "com.google.android.clockwork.home.action.FROM_HOME_STEM_1_PRESSED_IN_RETAIL";
        break;
      case 266:
        action = "com.google.android.clockwork.home.action.FROM_HOME_STEM_2_PRESSED_IN_RETAIL";
        break;
      default:
        action = "com.google.android.clockwork.home.action.FROM_HOME_STEM_3_PRESSED_IN_RETAIL";
        break;
    }

    ActivityInfo info = tileWrapper.resolveActivityInfo(action);
    if (info == null || info.applicationInfo == null) {
      return false;
    }

    Intent retailIntent = new Intent();
    retailIntent.setClassName(info.applicationInfo.packageName, info.name);

    callback.handle(retailIntent);

    return true;
  }
}
