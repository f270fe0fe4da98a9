/*
 * Registers restricted Phenotype flags under the "cw:home:ph:" prefix when the class loads, and
 * exposes flag "br" through enabled().
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class NewsTileFlagsImpl implements NewsTileFlags {
  public static final PhenotypeFlag<Boolean> enabled;

  static {
    // Built once so each registration in this block carries the same prefix.
    PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:");
    // Default true, so the tile counts as enabled until a served value says otherwise; the other
    // exposed switches in this package default to false.
    enabled = factory.createFlagRestricted("br", true);
    factory.createFlagRestricted("11", 5L);
    factory.createFlagRestricted("12", 60L);
    factory.createFlagRestricted("2", true);
  }

  @Override
  public boolean enabled() {
    return enabled.get();
  }
}
