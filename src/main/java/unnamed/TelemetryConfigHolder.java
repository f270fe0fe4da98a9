/*
 * Holds one process-wide RootTelemetryConfiguration behind a lazily created singleton. A
 * synchronized update resets it to an all-zero default on null and otherwise keeps whichever
 * configuration has the higher version.
 */
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {
    private static TelemetryConfigHolder instance = null;
    private static final RootTelemetryConfiguration EMPTY = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public RootTelemetryConfiguration config;

    private TelemetryConfigHolder() {
    }

    /**
     * The class monitor guards creation through both the method modifier and the inner block, so
     * only one instance is ever made.
     */
    public static synchronized TelemetryConfigHolder getInstance() {
        TelemetryConfigHolder holder;
        synchronized (TelemetryConfigHolder.class) {
            if (instance == null) {
                TelemetryConfigHolder created = new TelemetryConfigHolder();
                instance = created;
            }
            holder = instance;
        }
        return holder;
    }

    public final synchronized void updateConfig(RootTelemetryConfiguration rootTelemetryConfiguration) {
        if (rootTelemetryConfiguration == null) {
            // Null resets to EMPTY even when a newer configuration is held.
            this.config = EMPTY;
        } else {
            // A null current accepts any argument. An equal version keeps the current object.
            RootTelemetryConfiguration current = this.config;
            // Only a newer configuration replaces the current one
            if (current == null || current.version < rootTelemetryConfiguration.version) {
                // For example, with the current version at 3, an argument with version 5 replaces
                // it, while an argument with version 3 or 2 leaves it in place.
                this.config = rootTelemetryConfiguration;
            }
        }
    }
}
