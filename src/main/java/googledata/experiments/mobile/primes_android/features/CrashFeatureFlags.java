/*
 * Declares the single boolean crash flag, read per Android Context.
 */
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

public interface CrashFeatureFlags {
    boolean enableDebugLogsCollection(Context context);
}
