// Stand-in for the performance-monitoring library's storage metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** Records disk use; with metrics off it records nothing. */
public class StorageMetricService implements MetricService {
    public StorageMetricService(MetricDependencies dependencies, ListeningScheduledExecutorService scheduledExecutor, Provider2 storageDependency, Provider2 storageOptionsDependency, Provider3 storageOptions, SamplingRule samplingRule) {
    }
}
