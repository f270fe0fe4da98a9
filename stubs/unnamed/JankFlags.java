// Stand-in for the performance-monitoring library's jank metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The jank metric flags; with metrics off every flag reads disabled. */
public class JankFlags {
    public static final Supplier<JankFlags> INSTANCE = Suppliers.ofInstance(new JankFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }

    public boolean isEnabled(Context context) {
        return false;
    }

    public boolean isMonitoringEnabled(Context context) {
        return false;
    }

    public boolean isTracingEnabled(Context context) {
        return false;
    }

    public JankFlagConfig jankConfig(Context context) {
        return new JankFlagConfig();
    }
}
