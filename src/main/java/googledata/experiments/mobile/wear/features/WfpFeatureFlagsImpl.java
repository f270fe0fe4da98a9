/*
 * Reads the warm start switch from one PhenotypeFlag made in the static block with a default of
 * true, so warm start is on unless the flag source supplies false.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class WfpFeatureFlagsImpl implements WfpFeatureFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag warmStartEnabled;

    @Override // googledata.experiments.mobile.wear.features.WfpFeatureFlags
    public final boolean warmStartEnabled() {
        return ((Boolean) warmStartEnabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // A boolean default keeps get() returning Boolean for the cast in warmStartEnabled().
        warmStartEnabled = PhenotypeFlag.value(factory, "e", true);
    }
}
