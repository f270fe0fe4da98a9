/*
 * Serves the switch from a single PhenotypeFlag created in the static block with a default of
 * false, so enabled() reports off until the flag source supplies true.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class WearContactsSmsWithoutRemoteActionsFlagsImpl implements WearContactsSmsWithoutRemoteActionsFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;

    @Override // googledata.experiments.mobile.wear.features.WearContactsSmsWithoutRemoteActionsFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // The default must stay boolean, because enabled() casts the flag value to Boolean on each
        // call.
        enabled = PhenotypeFlag.value(factory, "ag", false);
    }
}
