// Stand-in for the performance-monitoring library's metric gate (the library is not served by any
// registry; metrics are off): whether metrics are sampled, how, and the rate limit on sending.
package unnamed;

public final class ActionHolder {
    /** Chooses the sampling limits recorded with a metric. */
    public interface SamplingStrategy {
        LimitRecord parametersFor(Long sampleRatePermille);

        LimitRecord defaultParameters();
    }

    /** Counts sent metrics against a limit. */
    public interface RateLimit {
        void increment();

        boolean isExceeded();
    }

    public boolean enabled;
    public SamplingStrategy sampler;
    public RateLimit rateLimit;
}
