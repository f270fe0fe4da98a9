// Stand-in for the performance-monitoring library's trace metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The trace metric flags; with metrics off every flag reads disabled. */
public class TraceFlags {
    public static final Supplier<TraceFlags> INSTANCE = Suppliers.ofInstance(new TraceFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }
}
