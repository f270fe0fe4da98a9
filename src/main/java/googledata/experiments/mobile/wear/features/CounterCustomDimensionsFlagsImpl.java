/*
 * Answers enabled() from Phenotype flag "y", which defaults to true.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class CounterCustomDimensionsFlagsImpl implements CounterCustomDimensionsFlags {
  private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
  /**
   * Its default of true means the feature reads as on unless the flag is set to false.
   */
  private static final PhenotypeFlag enabled = PhenotypeFlag.value(FACTORY, "y", true);

  @Override
  public final boolean enabled() {
    return (Boolean)enabled.get();
  }
}
