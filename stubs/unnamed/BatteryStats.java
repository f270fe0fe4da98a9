// Stand-in for the performance-monitoring library's battery statistics reader (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Reads battery statistics; with metrics off it reads none. */
public class BatteryStats {
}
