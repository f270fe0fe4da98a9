/*
 * Value object for jank settings: an enablement code and a per-second rate limit, exposed through
 * ConfigurationSpec as a per-minute limit and an enabled flag. defaultBuilder returns a
 * JankConfigurationsBuilder preset to 10 per second with enablement 1, which build accepts
 * unchanged. equals and hashCode use both fields.
 */
package unnamed;

public final class JankConfigurations implements ConfigurationSpec {
    private int enablement;
    private int rateLimitPerSecond;

    public JankConfigurations() {}

    public JankConfigurations(int enablement, int rateLimitPerSecond) {
        this.enablement = enablement;
        this.rateLimitPerSecond = rateLimitPerSecond;
    }

    public static final JankConfigurationsBuilder defaultBuilder() {
        JankConfigurationsBuilder builder = new JankConfigurationsBuilder();
        builder.setRateLimitPerSecond(10);
        // Writing the field directly leaves presenceBits at the 1 that the setter just stored,
        // which is the exact value build requires.
        builder.enablement = 1;
        return builder;
    }

    @Override
    public final int getRateLimitPerMinute() {
        // The default of 10 per second gives 600. The product is unchecked, so rates above
        // Integer.MAX_VALUE / 60 wrap.
        return rateLimitPerSecond * 60;
    }

    @Override
    public final boolean isEnabled() {
        // Only code 3 counts as enabled. Neither the default 1 nor the 2 that setEnabled(false)
        // stores does.
        return enablement == 3;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JankConfigurations) {
            JankConfigurations jc = (JankConfigurations) o;
            int currentEnablement = enablement;
            int otherEnablement = jc.enablement;
            if (currentEnablement == 0) {
                // A zero enablement on this side throws a NullPointerException instead of
                // returning false.
                throw null;
            }
            return currentEnablement == otherEnablement
                    && rateLimitPerSecond == jc.rateLimitPerSecond;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int currentEnablement = enablement;
        // enablement passes through AnimatorResources.requireNonZero before the 1000003-multiplier
        // mixing.
        AnimatorResources.requireNonZero(currentEnablement);
        return (currentEnablement ^ 0xf4243) * 1000003 ^ rateLimitPerSecond;
    }

    @Override
    public final String toString() {
        String value = EnablementFormatter.format(this.enablement);
        return "JankConfigurations{enablement=" + value + ", rateLimitPerSecond=" + this.rateLimitPerSecond + "}";
    }
}
