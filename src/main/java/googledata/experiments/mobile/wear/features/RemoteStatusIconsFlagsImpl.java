/*
 * Backs the remote-status-icons switch with one PhenotypeFlag built in the static block with a
 * default of false, so enabled() reports off until the flag source supplies true.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class RemoteStatusIconsFlagsImpl implements RemoteStatusIconsFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;

    @Override // googledata.experiments.mobile.wear.features.RemoteStatusIconsFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // The boolean literal makes get() yield a Boolean, matching the cast in enabled().
        enabled = PhenotypeFlag.value(factory, "ad", false);
    }
}
