/*
 * Reads the ramp-up switch from one PhenotypeFlag built in the static block with a default of
 * false, so the feature stays off unless the flag source supplies true.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class RampUpPolicyFlagsImpl implements RampUpPolicyFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;

    @Override // googledata.experiments.mobile.wear.features.RampUpPolicyFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // false autoboxes to Boolean, which the cast in enabled() needs.
        enabled = PhenotypeFlag.value(factory, "ak", false);
    }
}
