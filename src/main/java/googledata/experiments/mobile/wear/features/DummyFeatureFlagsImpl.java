/*
 * Answers dummyFeatureEnabled() from Phenotype flag "a", with false as its default.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class DummyFeatureFlagsImpl implements DummyFeatureFlags {
  /**
   * Same store name and Gservices prefix as the other flag classes in this package.
   */
  private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
  private static final PhenotypeFlag dummyFeatureEnabled = PhenotypeFlag.value(FACTORY, "a", false);

  @Override
  public final boolean dummyFeatureEnabled() {
    return (Boolean)dummyFeatureEnabled.get();
  }
}
