package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system settings from a retail settings screen, the launcher's or the sysui one (split
 * from OpenSettingsAction, whose default action it was).
 */
public final class RetailSettingsOpenAction implements MultiTouchListener {
  private final int actionType;
  final Object target;

  public RetailSettingsOpenAction(Activity target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onMultiTouch() {
        Activity settingsActivity = (Activity) target;
        Intent intent = new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsActivity.startActivity(intent);
        return;
  }
}
