// Stand-in for the performance-monitoring library's frame metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The frame metric flags; with metrics off every flag reads disabled. */
public class FrameFlags {
    public static final Supplier<FrameFlags> INSTANCE = Suppliers.ofInstance(new FrameFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }
}
