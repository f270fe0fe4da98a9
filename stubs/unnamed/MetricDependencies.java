// Stand-in for the performance-monitoring library's shared dependencies of its metric services (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Holds the providers every metric service shares (transmitters, recorders, thread config, sampling). */
public class MetricDependencies {
    public final Provider3 transmitters;
    public final Provider3 recorderFactory;
    public final Provider3 threadConfig;
    public final Provider3 stamper;
    public final Provider3 optionalConfig;
    public final Provider3 shutdown;
    public final Provider3 sampler;
    public final Provider3 rateLimiter;

    public MetricDependencies(Provider3 transmitters, Provider3 recorderFactory, Provider3 threadConfig, Provider3 stamper, Provider3 optionalConfig, Provider3 shutdown, Provider3 sampler, Provider3 rateLimiter) {
        this.transmitters = transmitters;
        this.recorderFactory = recorderFactory;
        this.threadConfig = threadConfig;
        this.stamper = stamper;
        this.optionalConfig = optionalConfig;
        this.shutdown = shutdown;
        this.sampler = sampler;
        this.rateLimiter = rateLimiter;
    }
}
