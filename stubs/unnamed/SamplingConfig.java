// Stand-in for the performance-monitoring library's sampling configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The sampling configuration built from a sampling source; DEFAULT has none. */
public class SamplingConfig {
    public static final SamplingConfig DEFAULT = new SamplingConfig(null);

    private final SamplingSource samplingSource;

    public SamplingConfig(SamplingSource samplingSource) {
        this.samplingSource = samplingSource;
    }
}
