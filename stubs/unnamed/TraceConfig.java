// Stand-in for the performance-monitoring library's trace metric configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The trace metric configuration; with metrics off it holds no settings. */
public class TraceConfig {
}
