/*
 * Reads the personalization switch from one PhenotypeFlag made in the static block with a default
 * of true, so personalization is on unless the flag source supplies false.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class SmartReplyFeatureFlagsImpl implements SmartReplyFeatureFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag personalizationEnabled;

    @Override // googledata.experiments.mobile.wear.features.SmartReplyFeatureFlags
    public final boolean personalizationEnabled() {
        return ((Boolean) personalizationEnabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // A boolean literal keeps get() returning Boolean, as the cast in personalizationEnabled()
        // needs.
        personalizationEnabled = PhenotypeFlag.value(factory, "f", true);
    }
}
