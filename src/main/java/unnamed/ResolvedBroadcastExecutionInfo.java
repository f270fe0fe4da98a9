/*
 * A resolved info of kind 2 that wraps a broadcast Intent returned through getLaunchIntent. That
 * is the one accessor this class overrides, so a caller must see code 2 before reading it.
 */
package unnamed;

import android.content.Intent;

/** {@link ResolvedExecutionInfo} for a broadcast {@link Intent}. */
public final class ResolvedBroadcastExecutionInfo extends BaseResolvedExecutionInfo {
    private final Intent intent;

    public ResolvedBroadcastExecutionInfo(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final int getIconResource() {
        return 2;
    }

    @Override
    public final Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public final boolean equals(Object other) {
        // Intent does not override equals, so two of these are equal only when they wrap the same
        // Intent instance.
        return other instanceof ResolvedExecutionInfo
                && ((ResolvedExecutionInfo) other).getIconResource() == 2
                && intent.equals(((ResolvedExecutionInfo) other).getLaunchIntent());
    }

    @Override
    public final int hashCode() {
        return intent.hashCode();
    }

    @Override
    public final String toString() {
        return "ResolvedExecutionInfo{broadcast=" + intent.toString() + "}";
    }
}
