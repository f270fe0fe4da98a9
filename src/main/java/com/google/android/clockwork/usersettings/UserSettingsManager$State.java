/*
 * Immutable value pairing an interruption filter with the user-engagements flag. It is compared
 * and hashed by both fields, which lets setState skip writes that would change nothing.
 */
package com.google.android.clockwork.usersettings;

public final class UserSettingsManager$State {
    /**
     * Starting state of every manager: filter 0 with user engagements enabled.
     */
    public static final UserSettingsManager$State DEFAULT = new UserSettingsManager$State(0, true);

    public final int interruptionFilter;
    public final boolean enableUserEngagements;

    public UserSettingsManager$State(int interruptionFilter, boolean enableUserEngagements) {
        this.interruptionFilter = interruptionFilter;
        this.enableUserEngagements = enableUserEngagements;
    }

    @Override
    public final String toString() {
        int interruptionFilter = this.interruptionFilter;
        boolean enableUserEngagements = this.enableUserEngagements;
        return new StringBuilder(66).append("State[interruptionFilter=").append(interruptionFilter).append(", enableUserEngagements=").append(enableUserEngagements).append("]").toString();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof UserSettingsManager$State) {
                UserSettingsManager$State otherState = (UserSettingsManager$State) other;
                // Both fields must match; the same instance returns true at once, and any
                // non-State, including null, gives false.
                result = this.interruptionFilter == otherState.interruptionFilter && this.enableUserEngagements == otherState.enableUserEngagements;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Example: filter 2 with engagements enabled hashes to 2*31+1 = 63; equal states always
        // hash alike because only the two compared fields are used.
        return this.interruptionFilter * 31 + (this.enableUserEngagements ? 1 : 0);
    }
}
