// Stand-in for the performance-monitoring library's memory metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The memory metric flags; with metrics off every flag reads disabled. */
public class MemoryFlags {
    public static final Supplier<MemoryFlags> INSTANCE = Suppliers.ofInstance(new MemoryFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }
}
