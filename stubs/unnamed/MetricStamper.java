// Stand-in for the performance-monitoring library's metric stamper (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.base.Optional;

/** Stamps each metric with the application's package and version name. */
public class MetricStamper {
    private final String packageName;
    private final Optional<?> optionalConfig;
    private final String versionName;

    public MetricStamper(Context context, Optional<?> optionalConfig, String versionName) {
        this.packageName = context.getPackageName();
        this.optionalConfig = optionalConfig;
        this.versionName = versionName;
    }
}
