/*
 * Serves advertiseMode() and advertiseTxPower() from long Phenotype flags "n" and "o", each
 * defaulting to 0.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class IosReverseConnectionFeatureFlagsImpl implements IosReverseConnectionFeatureFlags {
  private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
  /**
   * With no flag value set, both accessors return 0L. The long default fixes each flag's type,
   * which the Long casts below rely on.
   */
  private static final PhenotypeFlag advertiseMode = PhenotypeFlag.value(FACTORY, "n", 0L);
  private static final PhenotypeFlag advertiseTxPower = PhenotypeFlag.value(FACTORY, "o", 0L);

  @Override
  public final long advertiseMode() {
    return (Long)advertiseMode.get();
  }

  @Override
  public final long advertiseTxPower() {
    return (Long)advertiseTxPower.get();
  }
}
