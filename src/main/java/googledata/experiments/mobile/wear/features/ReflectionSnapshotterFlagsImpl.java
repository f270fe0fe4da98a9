/*
 * Serves the snapshotter switch from a single PhenotypeFlag created once in the static block; its
 * default is true, so the feature is on unless the flag source supplies false.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class ReflectionSnapshotterFlagsImpl implements ReflectionSnapshotterFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;

    @Override // googledata.experiments.mobile.wear.features.ReflectionSnapshotterFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // The boolean default keeps get() returning a Boolean for the cast in enabled().
        enabled = PhenotypeFlag.value(factory, "q", true);
    }
}
