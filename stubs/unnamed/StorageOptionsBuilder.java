// Stand-in for the performance-monitoring library's storage options builder (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Builds StorageOptions; metrics start disabled. */
public class StorageOptionsBuilder {
    boolean enabled;
    float samplingProbability;

    public StorageOptionsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public StorageOptionsBuilder setSamplingProbability(float samplingProbability) {
        this.samplingProbability = samplingProbability;
        return this;
    }

    public StorageOptions build() {
        return new StorageOptions(this);
    }
}
