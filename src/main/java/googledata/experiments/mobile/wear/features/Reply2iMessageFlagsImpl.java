/*
 * Holds the reply switch as a single PhenotypeFlag created in the static block with a default of
 * false; enabled() unboxes whatever get() returns on each call.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class Reply2iMessageFlagsImpl implements Reply2iMessageFlags {

    private static final Factory FACTORY;
    private static final PhenotypeFlag enabled;

    @Override // googledata.experiments.mobile.wear.features.Reply2iMessageFlags
    public final boolean enabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // This must stay a boolean default for the Boolean cast in enabled() to hold.
        enabled = PhenotypeFlag.value(factory, "r", false);
    }
}
