// Stand-in for the performance-monitoring library's network metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The network metric flags; with metrics off every flag reads disabled. */
public class NetworkFlags {
    public static final Supplier<NetworkFlags> INSTANCE = Suppliers.ofInstance(new NetworkFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }

    public boolean isEnabled(Context context) {
        return false;
    }
}
