// Stand-in for the performance-monitoring library's battery snapshot collector (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Takes battery snapshots; with metrics off it takes none. */
public class BatteryCollector {
}
