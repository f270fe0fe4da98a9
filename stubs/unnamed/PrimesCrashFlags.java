// Stand-in for the performance-monitoring library's crash metric flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The crash metric flags; with metrics off every flag reads disabled. */
public class PrimesCrashFlags {
    public static final Supplier<PrimesCrashFlags> INSTANCE = Suppliers.ofInstance(new PrimesCrashFlags());

    public boolean isEnabled(Context context) {
        return false;
    }

    public CrashFlagConfig crashConfig(Context context) {
        return new CrashFlagConfig();
    }

    public CrashLoopConfig crashLoopConfig(Context context) {
        return new CrashLoopConfig();
    }

    public NativeCrashConfig nativeCrashConfig(Context context) {
        return new NativeCrashConfig();
    }
}
