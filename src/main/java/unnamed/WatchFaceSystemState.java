/*
 * Value object for the system state sent to the watch face: the ambient flag, the interruption
 * filter, two notification counts and an optional status indicator. Equality and the hash code
 * cover all five fields.
 */
package unnamed;

import com.google.common.base.Optional;

public final class WatchFaceSystemState {
    public boolean inAmbientMode;
    public int interruptionFilter;
    public int unreadNotificationCount;
    public int notificationCount;
    public Optional statusIndicator;

    /**
     * Leaves statusIndicator null. equals and hashCode call methods on it, so it must be set
     * before either is used.
     */
    public WatchFaceSystemState() {
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof also rejects null.
        if (!(object instanceof WatchFaceSystemState)) {
            return false;
        }
        WatchFaceSystemState watchFaceSystemState = (WatchFaceSystemState) object;
        return this.inAmbientMode == watchFaceSystemState.inAmbientMode
                && this.interruptionFilter == watchFaceSystemState.interruptionFilter
                && this.unreadNotificationCount == watchFaceSystemState.unreadNotificationCount
                && this.notificationCount == watchFaceSystemState.notificationCount
                && this.statusIndicator.equals(watchFaceSystemState.statusIndicator);
    }

    public WatchFaceSystemState(boolean bl, int n, int n2,
            int n3, Optional actionArgsB) {
        this.inAmbientMode = bl;
        this.interruptionFilter = n;
        this.unreadNotificationCount = n2;
        this.notificationCount = n3;
        this.statusIndicator = actionArgsB;
    }

    public int hashCode() {
        boolean bl = this.inAmbientMode;
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // next field's hash. The boolean uses 1231 and 1237, as Boolean.hashCode does.
        return ((((1 * 1000003 ^ (bl ? 1231 : 1237)) * 1000003 ^ this.interruptionFilter) * 1000003
                ^ this.unreadNotificationCount) * 1000003 ^ this.notificationCount) * 1000003
                ^ this.statusIndicator.hashCode();
    }

    public String toString() {
        // 173 is only the builder's starting capacity; longer output grows it.
        return new StringBuilder(173)
                .append("WatchFaceSystemState{inAmbientMode=")
                .append(this.inAmbientMode)
                .append(", interruptionFilter=")
                .append(this.interruptionFilter)
                .append(", unreadNotificationCount=")
                .append(this.unreadNotificationCount)
                .append(", notificationCount=")
                .append(this.notificationCount)
                .append(", statusIndicator=")
                .append(this.statusIndicator)
                .append("}").toString();
    }
}
