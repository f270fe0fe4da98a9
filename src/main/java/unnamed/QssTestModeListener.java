/*
 * Re-binds the quick actions presenter when a shared preference changes, but only when the device
 * is not in kiosk mode, the changed key is qss_test_mode and the test mode flag is true; a null
 * controller means nothing happens.
 */
package unnamed;

import android.content.SharedPreferences;

/** Rebinds the quick actions controller when the QSS test mode preference changes. */
public final class QssTestModeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final QssTestModeModule owner;
  public final Provider2 settings;
  public final Provider3 testModeFlag;

  public QssTestModeListener(
      QssTestModeModule owner,
      Provider2 getSettings,
      Provider3 getTestModeFlag) {
    this.owner = owner;
    this.testModeFlag = getTestModeFlag;
    this.settings = getSettings;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    QuickActionsModule quickActionsModule = owner;
    Provider2 settings = this.settings;
    Provider3 testModeFlag = this.testModeFlag;
    // settings.get() is cast to FeatureManager; QssTestModeModule passes its feature manager
    // provider here, not its settings provider.
    if (!((FeatureManager) settings.get()).isKiosk()
        && "qss_test_mode".equals(key)
        && (Boolean) testModeFlag.get()) {
      QuickActionsController quickActionsController = quickActionsModule.quickActionsController;
      if (quickActionsController != null) {
        quickActionsController.bindPresenter();
      }
    }
  }
}
