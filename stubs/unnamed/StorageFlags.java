// Stand-in for the performance-monitoring library's storage metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The storage metric flags; with metrics off every flag reads disabled. */
public class StorageFlags {
    public static final Supplier<StorageFlags> INSTANCE = Suppliers.ofInstance(new StorageFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }
}
