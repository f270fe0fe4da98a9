/*
 * Collects five booleans and builds Requirements only after every setter has been called at least
 * once. Each setter records its call as one bit in initBits. Calling a setter again overwrites the
 * value and leaves the bit set.
 */
package unnamed;

public final class RequirementsBuilder {
    private boolean requiresConnectivity;
    private boolean requiresAndroidPaired;
    private boolean requiresHeartRateMonitor;
    private boolean requiresAccount;
    private boolean requiresRemoteIntentData;
    /**
     * Bits 1, 2, 4, 8 and 16 mark connectivity, android-paired, heart-rate-monitor, account and
     * remote-intent-data in that order; 31 means all five are set.
     */
    private byte initBits;

    public final Requirements build() {
        if (initBits == 31) {
            return new Requirements(requiresConnectivity, requiresAndroidPaired, requiresHeartRateMonitor, requiresAccount, requiresRemoteIntentData);
        }
        // Otherwise every unset property is listed. Example: with only connectivity and account
        // set, initBits is 1 | 8 = 9, and the message names requiresAndroidPaired,
        // requiresHeartRateMonitor and requiresRemoteIntentData.
        StringBuilder builder = new StringBuilder();
        if ((initBits & 1) == 0) {
            builder.append(" requiresConnectivity");
        }
        if ((initBits & 2) == 0) {
            builder.append(" requiresAndroidPaired");
        }
        if ((initBits & 4) == 0) {
            builder.append(" requiresHeartRateMonitor");
        }
        if ((initBits & 8) == 0) {
            builder.append(" requiresAccount");
        }
        if ((initBits & 16) == 0) {
            builder.append(" requiresRemoteIntentData");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }

    public final void setRequiresAccount(boolean requiresAccount) {
        this.requiresAccount = requiresAccount;
        initBits = (byte) (initBits | 8);
    }

    public final void setRequiresAndroidPaired(boolean requiresAndroidPaired) {
        this.requiresAndroidPaired = requiresAndroidPaired;
        initBits = (byte) (initBits | 2);
    }

    public final void setRequiresConnectivity(boolean requiresConnectivity) {
        this.requiresConnectivity = requiresConnectivity;
        initBits = (byte) (initBits | 1);
    }

    public final void setRequiresHeartRateMonitor(boolean requiresHeartRateMonitor) {
        this.requiresHeartRateMonitor = requiresHeartRateMonitor;
        initBits = (byte) (initBits | 4);
    }

    public final void setRequiresRemoteIntentData(boolean requiresRemoteIntentData) {
        this.requiresRemoteIntentData = requiresRemoteIntentData;
        initBits = (byte) (initBits | 16);
    }
}
