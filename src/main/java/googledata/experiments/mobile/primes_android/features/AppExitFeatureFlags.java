package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import logs.proto.wireless.performance.mobile.ApplicationExitReasons;

/**
 * Whether application exits are collected, and which exit reasons are reported. Every read takes
 * a Context, which the implementation passes to the flag lookup.
 */
public interface AppExitFeatureFlags {
    boolean appExitCollectionEnabled(Context context);
    ApplicationExitReasons appExitReasonsToReport(Context context);
}
