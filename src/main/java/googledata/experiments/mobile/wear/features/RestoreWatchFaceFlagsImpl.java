/*
 * Backs a restore switch and two second-based timings with PhenotypeFlags created once in the
 * static block from the shared factory. Each accessor reads its flag and unboxes it, Boolean for
 * the switch and Long for both timings, so the default literals must keep those types.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class RestoreWatchFaceFlagsImpl implements RestoreWatchFaceFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;
    private static final PhenotypeFlag minTimeSincePreviousRestoreSeconds;
    private static final PhenotypeFlag restoreDelaySeconds;

    @Override // googledata.experiments.mobile.wear.features.RestoreWatchFaceFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    @Override // googledata.experiments.mobile.wear.features.RestoreWatchFaceFlags
    public final long minTimeSincePreviousRestoreSeconds() {
        return ((Long) minTimeSincePreviousRestoreSeconds.get()).longValue();
    }

    @Override // googledata.experiments.mobile.wear.features.RestoreWatchFaceFlags
    public final long restoreDelaySeconds() {
        return ((Long) restoreDelaySeconds.get()).longValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        enabled = PhenotypeFlag.value(factory, "x", false);
        // 360 seconds is six minutes. The string is the flag's lookup key, so editing it points
        // the flag at a different stored value.
        minTimeSincePreviousRestoreSeconds = PhenotypeFlag.value(factory, "RestoreWatchFace__min_time_since_previous_restore_seconds", 360L);
        restoreDelaySeconds = PhenotypeFlag.value(factory, "RestoreWatchFace__restore_delay_seconds", 15L);
    }
}
