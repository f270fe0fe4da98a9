// Stand-in for the performance-monitoring library's per-metric flag configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** A metric's flag configuration; this stand-in's metrics are off. */
public class PrimesFlagConfig {
    public final boolean enabled;

    public PrimesFlagConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
