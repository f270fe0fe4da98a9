// Stand-in for the performance-monitoring library's battery notifier (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Tells the battery metric about battery changes read from the statistics. */
public class BatteryNotifier {
    private final BatteryStats batteryStats;

    public BatteryNotifier(BatteryStats batteryStats) {
        this.batteryStats = batteryStats;
    }
}
