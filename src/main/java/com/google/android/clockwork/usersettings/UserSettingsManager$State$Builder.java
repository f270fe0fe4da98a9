package com.google.android.clockwork.usersettings;

import com.google.android.clockwork.utils.DataItemChainedStateDecider$State;

/** Builds a UserSettingsManager$State from another state or from a node's decided state record. */
public final class UserSettingsManager$State$Builder {
    public int interruptionFilter;
    public boolean enableUserEngagements;

    public UserSettingsManager$State$Builder(UserSettingsManager$State state) {
        this.interruptionFilter = state.interruptionFilter;
        this.enableUserEngagements = state.enableUserEngagements;
    }

    /**
     * Reads the keys setState writes from the record's DataMap; absent keys give filter 0 and
     * engagements enabled.
     */
    public UserSettingsManager$State$Builder(DataItemChainedStateDecider$State record) {
        this.interruptionFilter = record.value.getInt("interruption_filter", 0);
        this.enableUserEngagements = record.value.getBoolean("enable_user_engagements", true);
    }

    public UserSettingsManager$State build() {
        return new UserSettingsManager$State(interruptionFilter, enableUserEngagements);
    }
}
