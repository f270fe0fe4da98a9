// Stand-in for the performance-monitoring library's storage metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The storage metric options; built through newBuilder(). */
public class StorageOptions {
    public final boolean enabled;
    public final float samplingProbability;

    StorageOptions(StorageOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.samplingProbability = builder.samplingProbability;
    }

    public static StorageOptionsBuilder newBuilder() {
        return new StorageOptionsBuilder();
    }
}
