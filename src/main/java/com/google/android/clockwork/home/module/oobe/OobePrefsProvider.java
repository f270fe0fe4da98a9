package com.google.android.clockwork.home.module.oobe;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Provides an interface for persisting OOBE state.
 */
public interface OobePrefsProvider {
  /**
   * Process-wide access point for the prefs. Callers obtain it with INSTANCE.get(context) and cast
   * the result to OobePrefsProvider. Completion is tracked per tutorial version, so
   * EndTutorialAction and the connection factory both key on the recipe's getVersion().
   */
  LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          LiveOobePrefsProvider::new, "OobePrefsProvider");

  /**
   * Checks whether an OOBE tutorial for given {@code tutorialVersion} has already been completed.
   *
   * @param tutorialVersion the version of the OOBE tutorial recipe
   * @return true if the user has already completed an OOBE tutorial for a given version
   */
  boolean hasCompletedTutorial(int tutorialVersion);

  /**
   * Sets the fact that the user has completed the {@code tutorialVersion} tutorial, as later
   * reported by {@link #hasCompletedTutorial(int)}.
   */
  void setCompletedTutorial(int tutorialVersion);

  /** Clears any persisted "tutorial completed" state. */
  void clearTutorialState();

  /** Whether the user upgraded. */
  boolean didUserUpgrade();

  /** Forces whether or not the user appears as upgraded. */
  void forceUpgradedState(boolean didUpgrade);

  /** Checks, or sets, whether the watch is restricted for SysUI3. */
  boolean checkOrSetWatchRestrictedForSysUI3();

  /**
   * Saves <code>wasSysUI3Restricted</code> and its suggested upgrade url <code>sysUI3Url</code>.
   */
  void setWatchRestrictedForSysUI3(boolean wasSysUI3Restricted, String sysUI3Url);

  String getSysUI3LEUpgradeUrl();
}
