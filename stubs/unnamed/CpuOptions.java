// Stand-in for the performance-monitoring library's CPU metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The CPU metric options; with metrics off it holds no settings. */
public class CpuOptions {
}
