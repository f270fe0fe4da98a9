// Stand-in for the performance-monitoring library's timer metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The timer metric flags; with metrics off every flag reads disabled. */
public class TimerFlags {
    public static final Supplier<TimerFlags> INSTANCE = Suppliers.ofInstance(new TimerFlags());

    public PrimesFlagConfig config(Context context) {
        return new PrimesFlagConfig(false);
    }
}
