// Stand-in for the performance-monitoring library's storage-metric switch (the library is not served
// by any registry; metrics are off).
package unnamed;

import android.content.Context;

public final class StorageChecks {
    private StorageChecks() {
    }

    /** Whether metrics record the app's free storage; metrics are off here, so never. */
    public static boolean isEnabled(Context context) {
        return false;
    }
}
