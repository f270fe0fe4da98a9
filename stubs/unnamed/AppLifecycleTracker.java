// Stand-in for the performance-monitoring library's application lifecycle tracker (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;

/** Tracks the application's foreground state for the metric services; with metrics off it registers nothing. */
public class AppLifecycleTracker {
    private final Context context;
    private final SamplingConfig samplingConfig;

    public AppLifecycleTracker(Context context) {
        this(context, null);
    }

    public AppLifecycleTracker(Context context, SamplingConfig samplingConfig) {
        this.context = context;
        this.samplingConfig = samplingConfig;
    }
}
