// Stand-in for the performance-monitoring library's profiling flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The profiling flags; with metrics off every flag reads disabled. */
public class ProfilingFlags {
    public static final Supplier<ProfilingFlags> INSTANCE = Suppliers.ofInstance(new ProfilingFlags());

    public ProfilingConfig config(Context context) {
        return new ProfilingConfig();
    }

    public boolean isEnabled(Context context) {
        return false;
    }
}
