/*
 * Immutable value that pairs an interruption filter code with the enableUserEngagements flag.
 * Equality and hashing use both fields, so instances compare by value, and DEFAULT (filter 0,
 * engagements on) equals any new instance built with the same two values.
 */
package unnamed;

public final class InterruptionState {
    public static final InterruptionState DEFAULT = new InterruptionState(0, true);
    public final int interruptionFilter;
    public final boolean enableUserEngagements;

    public InterruptionState(int i, boolean z) {
        this.interruptionFilter = i;
        this.enableUserEngagements = z;
    }

    @Override
    public final int hashCode() {
        // Example: filter 2 with engagements on hashes to 2*31+1 = 63, and with engagements off to
        // 62.
        return (this.interruptionFilter * 31) + (this.enableUserEngagements ? 1 : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InterruptionState)) {
            return false;
        }
        InterruptionState interruptionState = (InterruptionState) o;
        return this.interruptionFilter == interruptionState.interruptionFilter && this.enableUserEngagements == interruptionState.enableUserEngagements;
    }

    @Override
    public final String toString() {
        int i = this.interruptionFilter;
        StringBuilder stringBuilder = new StringBuilder(77);
        stringBuilder.append("State[interruptionFilter=").append(i);
        stringBuilder.append(", enableUserEngagements=").append(this.enableUserEngagements).append("]");
        return stringBuilder.toString();
    }
}
