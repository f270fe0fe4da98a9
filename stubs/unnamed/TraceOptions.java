// Stand-in for the performance-monitoring library's trace metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The trace metric options; built through newBuilder(). */
public class TraceOptions {
    public final boolean enabled;
    public final int sampleRate;

    TraceOptions(TraceOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.sampleRate = builder.sampleRate;
    }

    public static TraceOptionsBuilder newBuilder() {
        return new TraceOptionsBuilder();
    }
}
