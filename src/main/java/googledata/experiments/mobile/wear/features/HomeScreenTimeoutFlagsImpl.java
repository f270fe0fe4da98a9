/*
 * Serves two long Phenotype flags, "j" and "k", unboxed from Long on each read.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class HomeScreenTimeoutFlagsImpl implements HomeScreenTimeoutFlags {
  private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
  /**
   * At their defaults, lengthInSecondsNoActivity() returns 5 and lengthInSecondsWithActivity()
   * returns 10.
   */
  private static final PhenotypeFlag lengthInSecondsNoActivity = PhenotypeFlag.value(FACTORY, "j", 5L);
  private static final PhenotypeFlag lengthInSecondsWithActivity = PhenotypeFlag.value(FACTORY, "k", 10L);

  @Override
  public final long lengthInSecondsNoActivity() {
    // The cast to Long must match the long default given to the flag. A Boolean-typed flag here
    // would throw ClassCastException.
    return (Long)lengthInSecondsNoActivity.get();
  }

  @Override
  public final long lengthInSecondsWithActivity() {
    return (Long)lengthInSecondsWithActivity.get();
  }
}
