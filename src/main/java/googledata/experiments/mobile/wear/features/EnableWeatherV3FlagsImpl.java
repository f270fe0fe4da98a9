/*
 * Serves three separate Phenotype booleans, "ax", "ai" and "as", each defaulting to false and read
 * on every call.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class EnableWeatherV3FlagsImpl implements EnableWeatherV3Flags {
  private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
  /**
   * Nothing here keeps forceOff and forceOn exclusive. Both can read true at once, and which wins
   * is left to the caller. With both flags at their defaults, each returns false.
   */
  private static final PhenotypeFlag forceOff = PhenotypeFlag.value(FACTORY, "ax", false);
  private static final PhenotypeFlag forceOn = PhenotypeFlag.value(FACTORY, "ai", false);
  private static final PhenotypeFlag upgrade = PhenotypeFlag.value(FACTORY, "as", false);

  @Override
  public final boolean forceOff() {
    return (Boolean)forceOff.get();
  }

  @Override
  public final boolean forceOn() {
    return (Boolean)forceOn.get();
  }

  @Override
  public final boolean upgrade() {
    return (Boolean)upgrade.get();
  }
}
