/*
 * Five boolean requirements for a suggestion, with field-wise equality, hashing and string form.
 * builder() returns a RequirementsBuilder with every flag already set to false, so callers set
 * only the flags that should be true before calling build.
 */
package unnamed;

public final class Requirements {
    public boolean requiresConnectivity;
    public boolean requiresAndroidPaired;
    public boolean requiresHeartRateMonitor;
    public boolean requiresAccount;
    public boolean requiresRemoteIntentData;

    /**
     * All five flags start false.
     */
    public Requirements() {}

    public Requirements(boolean requiresConnectivity, boolean requiresAndroidPaired, boolean requiresHeartRateMonitor,
            boolean requiresAccount, boolean requiresRemoteIntentData) {
        this.requiresConnectivity = requiresConnectivity;
        this.requiresAndroidPaired = requiresAndroidPaired;
        this.requiresHeartRateMonitor = requiresHeartRateMonitor;
        this.requiresAccount = requiresAccount;
        this.requiresRemoteIntentData = requiresRemoteIntentData;
    }

    /**
     * Presetting all five values marks every init bit, so build succeeds without any further
     * setter calls. For example, SuggestionData.create sets only connectivity and account to true.
     */
    public static RequirementsBuilder builder() {
        RequirementsBuilder builder = new RequirementsBuilder();
        builder.setRequiresConnectivity(false);
        builder.setRequiresAndroidPaired(false);
        builder.setRequiresHeartRateMonitor(false);
        builder.setRequiresRemoteIntentData(false);
        builder.setRequiresAccount(false);
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Requirements) {
            Requirements requirements = (Requirements) object;
            // Equal only when all five flags match pairwise.
            if (requiresConnectivity == requirements.requiresConnectivity && requiresAndroidPaired == requirements.requiresAndroidPaired && 
                requiresHeartRateMonitor == requirements.requiresHeartRateMonitor && requiresAccount == requirements.requiresAccount && 
                requiresRemoteIntentData == requirements.requiresRemoteIntentData) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each flag is
        // folded in by XOR after multiplying by 1000003, in field order.
        return (((((true != requiresConnectivity ? 1237 : 1231) ^ 1000003) * 1000003 ^
            (true != requiresAndroidPaired ? 1237 : 1231)) * 1000003 ^
            (true != requiresHeartRateMonitor ? 1237 : 1231)) * 1000003 ^
            (true != requiresAccount ? 1237 : 1231)) * 1000003 ^
            (true != requiresRemoteIntentData ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "Requirements{requiresConnectivity=" + requiresConnectivity + ", requiresAndroidPaired=" + requiresAndroidPaired + 
               ", requiresHeartRateMonitor=" + requiresHeartRateMonitor + ", requiresAccount=" + requiresAccount + ", requiresRemoteIntentData=" + 
               requiresRemoteIntentData + "}";
    }
}
