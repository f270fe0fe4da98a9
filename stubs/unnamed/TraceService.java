// Stand-in for the performance-monitoring library's trace metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import java.util.concurrent.Executor;

/** Records traces; with metrics off it records nothing. */
public class TraceService implements MetricService {
    public TraceService(MetricDependencies dependencies, Executor executor, Provider2 traceDependency, Provider3 traceOptions, SamplingRule samplingRule) {
    }
}
