/*
 * Backs the screen timeout length with one PhenotypeFlag created in the static block, whose long
 * default of 30 makes get() yield a Long for the accessor to unbox.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class PlatformScreenTimeoutFlagsImpl implements PlatformScreenTimeoutFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag lengthInSeconds;

    @Override // googledata.experiments.mobile.wear.features.PlatformScreenTimeoutFlags
    public final long lengthInSeconds() {
        return ((Long) lengthInSeconds.get()).longValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // 30L must stay a long literal so the Long cast in lengthInSeconds() holds.
        lengthInSeconds = PhenotypeFlag.value(factory, "aj", 30L);
    }
}
