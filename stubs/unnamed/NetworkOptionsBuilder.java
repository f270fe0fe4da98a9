// Stand-in for the performance-monitoring library's network options builder (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Builds NetworkOptions; metrics start disabled. */
public class NetworkOptionsBuilder {
    boolean enabled;
    int sampleRate;

    public NetworkOptionsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public NetworkOptionsBuilder setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public NetworkOptions build() {
        return new NetworkOptions(this);
    }
}
