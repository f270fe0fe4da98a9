// Stand-in for the performance-monitoring library's leak metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The leak metric flags; with metrics off every flag reads disabled. */
public class LeakFlags {
    public static final Supplier<LeakFlags> INSTANCE = Suppliers.ofInstance(new LeakFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }

    public boolean isEnabled(Context context) {
        return false;
    }

    public boolean isTracingEnabled(Context context) {
        return false;
    }
}
