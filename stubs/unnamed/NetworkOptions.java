// Stand-in for the performance-monitoring library's network metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The network metric options; built through newBuilder(). */
public class NetworkOptions {
    public final boolean enabled;
    public final int sampleRate;

    NetworkOptions(NetworkOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.sampleRate = builder.sampleRate;
    }

    public static NetworkOptionsBuilder newBuilder() {
        return new NetworkOptionsBuilder();
    }
}
