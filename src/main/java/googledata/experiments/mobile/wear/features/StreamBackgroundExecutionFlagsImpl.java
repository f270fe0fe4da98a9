/*
 * Backs enabled() with restricted Phenotype boolean flag "32" under the "cw:home:ph:" Gservices
 * prefix, defaulting to false.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class StreamBackgroundExecutionFlagsImpl implements StreamBackgroundExecutionFlags {
  /**
   * Static, so every Impl instance shares this one flag object.
   */
  public static final PhenotypeFlag<Boolean> enabled = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:")
      .createFlagRestricted("32", false);

  @Override
  public boolean enabled() {
    return enabled.get();
  }
}
