// Stand-in for the performance-monitoring library's crash flag configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The crash flag configuration; with metrics off it holds no settings. */
public class CrashFlagConfig {
}
