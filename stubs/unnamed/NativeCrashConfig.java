// Stand-in for the performance-monitoring library's native-crash flag configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The native-crash flag configuration; with metrics off it holds no settings. */
public class NativeCrashConfig {
}
