package unnamed;

import android.content.Intent;

import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;

/**
 * Opens the system settings from the retail settings screen (split from OpenSettingsAction, whose
 * default action it was).
 */
public final class RetailSettingsOpenAction implements MultiTouchListener {
  private final int actionType;
  final Object target;

  public RetailSettingsOpenAction(RetailSettingsActivity target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onMultiTouch() {
        RetailSettingsActivity settingsActivity = (RetailSettingsActivity) target;
        Intent intent = new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsActivity.startActivity(intent);
        return;
  }
}
