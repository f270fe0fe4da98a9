// Stand-in for the performance-monitoring library's trace options builder (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Builds TraceOptions; metrics start disabled. */
public class TraceOptionsBuilder {
    boolean enabled;
    int sampleRate;

    public TraceOptionsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TraceOptionsBuilder setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public TraceOptions build() {
        return new TraceOptions(this);
    }
}
