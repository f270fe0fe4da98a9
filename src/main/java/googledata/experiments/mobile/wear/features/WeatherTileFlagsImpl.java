/*
 * Keeps the weather tile switch in one PhenotypeFlag built in the static block with a default of
 * false; enabled() unboxes the flag's current value on each call.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class WeatherTileFlagsImpl implements WeatherTileFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;

    @Override // googledata.experiments.mobile.wear.features.WeatherTileFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // The boolean default fixes the flag's value type to Boolean.
        enabled = PhenotypeFlag.value(factory, "ay", false);
    }
}
