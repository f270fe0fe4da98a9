// Stand-in for the performance-monitoring library's jank flag configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The jank flag configuration; with metrics off it holds no settings. */
public class JankFlagConfig {
}
