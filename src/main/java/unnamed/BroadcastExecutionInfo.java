/*
 * An ExecutionInfo of type 2 that wraps one broadcast Intent, exposed through getBroadcastIntent,
 * the only kind accessor it overrides.
 */
package unnamed;

import android.content.Intent;

/**
 * {@link ExecutionInfo} for an {@link Intent} that sends a broadcast message.
 */
public final class BroadcastExecutionInfo extends BaseExecutionInfo {
    private final Intent intent;

    public BroadcastExecutionInfo(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final Intent getBroadcastIntent() {
        return intent;
    }

    @Override
    public final boolean equals(Object other) {
        // The type is checked first because other kinds throw from getBroadcastIntent. Intent does
        // not override equals, so only the same Intent instance matches, and hashCode follows the
        // same identity.
        return other instanceof ExecutionInfo
                && ((ExecutionInfo) other).getType() == 2
                && intent.equals(((ExecutionInfo) other).getBroadcastIntent());
    }

    @Override
    public final int hashCode() {
        return intent.hashCode();
    }

    @Override
    public final String toString() {
        return "ExecutionInfo{broadcast=" + intent.toString() + "}";
    }
}
