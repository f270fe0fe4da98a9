/*
 * Backs enabled() with restricted Phenotype boolean flag "79" under the "cw:home:ph:" Gservices
 * prefix, falling back to false when no value is served.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class DetectAndEvictGriffinForParentalAuthFlagsImpl implements DetectAndEvictGriffinForParentalAuthFlags {
  /**
   * Static, so every Impl instance shares this one flag object.
   */
  public static final PhenotypeFlag<Boolean> enabled = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:")
      .createFlagRestricted("79", false);

  @Override
  public boolean enabled() {
    return enabled.get();
  }
}
