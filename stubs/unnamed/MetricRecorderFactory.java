// Stand-in for the performance-monitoring library's metric recorder factory (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Makes the recorders metric services record into. */
public class MetricRecorderFactory {
    private final Provider2 recorderDependency;

    public MetricRecorderFactory(Provider2 recorderDependency) {
        this.recorderDependency = recorderDependency;
    }
}
