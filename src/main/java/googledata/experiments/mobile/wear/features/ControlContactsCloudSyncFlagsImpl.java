/*
 * Answers cloudSyncDisabled() from a Phenotype flag that defaults to false. A true value means the
 * disabled state.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class ControlContactsCloudSyncFlagsImpl implements ControlContactsCloudSyncFlags {
  private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
  /**
   * Keyed by a full descriptive name rather than a short code. Changing the string would read a
   * different flag and silently revert to false.
   */
  private static final PhenotypeFlag cloudSyncDisabled = PhenotypeFlag.value(FACTORY, "ControlContactsCloudSync__cloud_sync_disabled", false);
  private static final PhenotypeFlag enabled = PhenotypeFlag.value(FACTORY, "i", false);

  @Override
  public final boolean cloudSyncDisabled() {
    return (Boolean)cloudSyncDisabled.get();
  }
}
