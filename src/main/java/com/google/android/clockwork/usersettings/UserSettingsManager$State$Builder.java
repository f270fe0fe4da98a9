package com.google.android.clockwork.usersettings;

import com.google.android.gms.wearable.DataMap;

/** Builds a UserSettingsManager$State from another state or from the DataMap it is synced as. */
public final class UserSettingsManager$State$Builder {
    public int interruptionFilter;
    public boolean enableUserEngagements;

    public UserSettingsManager$State$Builder(UserSettingsManager$State state) {
        this.interruptionFilter = state.interruptionFilter;
        this.enableUserEngagements = state.enableUserEngagements;
    }

    /** Reads the keys setState writes; absent keys give filter 0 and engagements enabled. */
    public UserSettingsManager$State$Builder(DataMap dataMap) {
        this.interruptionFilter = dataMap.getInt("interruption_filter", 0);
        this.enableUserEngagements = dataMap.getBoolean("enable_user_engagements", true);
    }

    public UserSettingsManager$State build() {
        return new UserSettingsManager$State(interruptionFilter, enableUserEngagements);
    }
}
