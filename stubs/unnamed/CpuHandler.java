// Stand-in for the performance-monitoring library's CPU sampling handler (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Runs CPU sampling; with metrics off it runs none. */
public class CpuHandler {
}
