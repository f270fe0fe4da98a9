/*
 * Value object for debug-memory reporting settings: an enablement code, a throttle in milliseconds
 * and a set of events to sample. The full constructor fixes enablement at 2, so only the no-arg
 * constructor leaves it at zero. equals and hashCode cover all three fields. As a
 * ConfigurationSpec it reports itself disabled and imposes no practical rate cap.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

/** {@link ConfigurationSpec} for debug memory reporting. */
public final class DebugMemoryConfigurations implements ConfigurationSpec {

    private int enablement;
    private long serviceThrottleMs;
    private ImmutableSet eventsToSample;

    public DebugMemoryConfigurations() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DebugMemoryConfigurations) {
            DebugMemoryConfigurations other = (DebugMemoryConfigurations) o;
            int currentEnablement = this.enablement;
            int otherEnablement = other.enablement;
            if (currentEnablement == 0) {
                // throw null raises a NullPointerException, so an instance made with the no-arg
                // constructor throws instead of returning false when compared with another
                // instance of this class.
                throw null;
            }
            return currentEnablement == otherEnablement
                    && serviceThrottleMs == other.serviceThrottleMs
                    && eventsToSample.equals(other.eventsToSample);
        }
        return false;
    }

    public DebugMemoryConfigurations(int enablement, long serviceThrottleMs, ImmutableSet eventsToSample) {
        // The enablement argument is ignored; the value is always 2.
        this.enablement = 2;
        this.serviceThrottleMs = serviceThrottleMs;
        this.eventsToSample = eventsToSample;
    }

    @Override
    public final int getRateLimitPerMinute() {
        // Integer.MAX_VALUE per minute places no practical limit on reporting.
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean isEnabled() {
        // Reported as disabled whatever enablement holds.
        return false;
    }

    @Override
    public final int hashCode() {
        int currentEnablement = this.enablement;
        // Passes enablement through AnimatorResources.requireNonZero before any field is hashed.
        AnimatorResources.requireNonZero(currentEnablement);
        long throttleMs = this.serviceThrottleMs;
        // Each field is mixed in with the multiplier 1000003. The long throttle becomes an int by
        // XORing its high 32 bits into the low ones, so a value of 5000 ms hashes as 5000.
        return ((currentEnablement ^ 0xf4243) * 1000003 ^ (int) (throttleMs ^ throttleMs >>> 32)) * 1000003
                ^ eventsToSample.hashCode();
    }

    @Override
    public final String toString() {
        return "DebugMemoryConfigurations{enablement=" + EnablementFormatter.format(enablement)
                + ", debugMemoryServiceThrottleMs=" + serviceThrottleMs
                + ", debugMemoryEventsToSample=" + eventsToSample + "}";
    }
}
