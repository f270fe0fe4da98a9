// Stand-in for the performance-monitoring library's CPU metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The CPU metric flags; with metrics off every flag reads disabled. */
public class CpuFlags {
    public static final Supplier<CpuFlags> INSTANCE = Suppliers.ofInstance(new CpuFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }
}
