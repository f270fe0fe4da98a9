/*
 * Stores tutorial progress in the default CwPrefs preferences under two keys. An int records the
 * highest tutorial version completed, and a boolean marks whether the user is treated as upgraded.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;

/**
 * Checks and sets tutorial state in the {@link CwPrefs#DEFAULT} {@link SharedPreferences}.
 */
final class LiveOobePrefsProvider implements OobePrefsProvider {

  public final Context mContext;

  LiveOobePrefsProvider(Context context) {
    mContext = context;
  }

  @Override
  public boolean hasCompletedTutorial(int targetVersion) {
    // A missing key reads as 0. For example, a stored 2 satisfies target 2 but not 3, and a
    // cleared store satisfies only targets of 0 or below.
    return CwPrefs.DEFAULT.get(mContext).getInt("oobe_version.OobeService", 0) >= targetVersion;
  }

  @Override
  public boolean didUserUpgrade() {
    return CwPrefs.DEFAULT.get(mContext).getBoolean("hometutorial.posted", false);
  }

  @Override
  public void setCompletedTutorial(int version) {
    // apply() makes the value visible to later reads at once but writes it to disk in the
    // background.
    CwPrefs.DEFAULT.get(mContext).edit().putInt("oobe_version.OobeService", version).apply();
  }

  @Override
  public void clearTutorialState() {
    CwPrefs.DEFAULT.get(mContext).edit().remove("oobe_version.OobeService").apply();
  }

  @Override
  public void forceUpgradedState(boolean upgradedState) {
    CwPrefs.DEFAULT.get(mContext).edit().putBoolean("hometutorial.posted", upgradedState).apply();
  }
}
