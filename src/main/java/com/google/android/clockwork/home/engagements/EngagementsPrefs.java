/*
 * Wraps the shared preferences that store engagement progress and the user settings that can
 * switch engagements off. Engagements count as disabled when the user setting that enables them is
 * off. They count as finished once the finished flag has been saved; the flag defaults to false.
 */
package com.google.android.clockwork.home.engagements;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.usersettings.UserSettingsManager;

public final class EngagementsPrefs {
    public final SharedPreferences prefs;
    public final UserSettingsManager userSettingsManager;

    EngagementsPrefs(Context context) {
        this.userSettingsManager =
                (UserSettingsManager) UserSettingsManager.INSTANCE.get(context);
        this.prefs = (SharedPreferences) CwPrefs.DEFAULT.get(context);
    }

    final boolean getEngagementsDisabled() {
        return !this.userSettingsManager.state.enableUserEngagements;
    }

    final boolean getEngagementsFinished() {
        return this.prefs.getBoolean("engagements:engagements_finished", false);
    }
}
