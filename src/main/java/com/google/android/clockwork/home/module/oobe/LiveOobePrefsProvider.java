/*
 * Keeps tutorial progress in the default CwPrefs shared preferences. It stores the completed
 * tutorial version as an int, an upgrade flag, and a restricted flag with its update URL. Writes
 * go through apply(), so they reach disk asynchronously but later reads in the same process see
 * them.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.home.flags.FeatureFlags;

final class LiveOobePrefsProvider implements OobePrefsProvider {
    private final Context context;

    LiveOobePrefsProvider(Context context) {
        this.context = context;
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) CwPrefs.DEFAULT.get(this.context);
    }

    @Override
    public final boolean hasCompletedTutorial(int tutorialVersion) {
        // A missing key reads as 0, so any version of 1 or more counts as not completed. Example:
        // with 2 stored, asking about 3 gives false.
        return getPreferences().getInt("oobe_version.OobeService", 0) >= tutorialVersion;
    }

    @Override
    public final boolean didUserUpgrade() {
        return getPreferences().getBoolean("hometutorial.posted", false);
    }

    @Override
    public final void setCompletedTutorial(int version) {
        // The stored version only rises. Setting 2 when 3 is stored is ignored, because
        // hasCompletedTutorial(2) is already true.
        if (!hasCompletedTutorial(version)) {
            getPreferences().edit().putInt("oobe_version.OobeService", version).apply();
        }
    }

    @Override
    public final void clearTutorialState() {
        getPreferences().edit().remove("oobe_version.OobeService").apply();
    }

    @Override
    public final void forceUpgradedState(boolean upgraded) {
        getPreferences().edit().putBoolean("hometutorial.posted", upgraded).apply();
    }

    @Override
    public final void setWatchRestrictedForSysUI3(boolean restricted, String leUpdateUrl) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putBoolean("watch_restricted.OobeService", restricted);
        edit.putString("le_update_url.OobeService", leUpdateUrl);
        edit.apply();
    }

    @Override
    public final boolean checkOrSetWatchRestrictedForSysUI3() {
        boolean z = false;
        // With the feature flag off, returns false without touching preferences.
        if (FeatureFlags.INSTANCE.get(this.context).isTutorialRestrictedForSysui3Enabled()) {
            SharedPreferences preferences = getPreferences();
            // On first use, defaults are written: restricted false and a null URL. The read below
            // then yields false.
            if (!preferences.contains("watch_restricted.OobeService")) {
                setWatchRestrictedForSysUI3(false, null);
            }
            z = preferences.getBoolean("watch_restricted.OobeService", false);
        }
        return z;
    }

    @Override
    public final String getSysUI3LEUpgradeUrl() {
        return getPreferences().getString("le_update_url.OobeService", null);
    }
}
