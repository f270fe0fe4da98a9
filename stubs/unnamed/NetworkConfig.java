// Stand-in for the performance-monitoring library's network metric configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The network metric configuration; with metrics off it holds no settings. */
public class NetworkConfig {
}
