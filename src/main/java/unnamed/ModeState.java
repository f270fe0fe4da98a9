/*
 * Two-flag value object with field-wise equality and hashing; the flags are public and mutable, so
 * changing one on an instance held in a hash set or map breaks its lookup.
 */
package unnamed;

public final class ModeState {
    public boolean accountPresent;
    public boolean dataConnected;

    /**
     * The no-argument form equals of(false, false).
     */
    public ModeState() {
        this.accountPresent = false;
        this.dataConnected = false;
    }

    public ModeState(boolean accountPresent, boolean dataConnected) {
        if (!accountPresent) {
            this.accountPresent = accountPresent;
            this.dataConnected = dataConnected;
            return;
        }
        this.accountPresent = accountPresent;
        this.dataConnected = dataConnected;
    }

    public static ModeState of(boolean accountPresent, boolean dataConnected) {
        return new ModeState(accountPresent, dataConnected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModeState)) {
            return false;
        }
        ModeState modeState = (ModeState) obj;
        return this.accountPresent == modeState.accountPresent && this.dataConnected == modeState.dataConnected;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, the values Boolean.hashCode
        // uses, mixed by 1000003, so equal states hash equal.
        return (((this.accountPresent ? 1231 : 1237) ^ 1000003) * 1000003) ^ (true != this.dataConnected ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        boolean accountPresent = this.accountPresent;
        boolean dataConnected = this.dataConnected;
        return "Mode{accountPresent=" + accountPresent + ", dataConnected=" + dataConnected + "}";
    }
}
