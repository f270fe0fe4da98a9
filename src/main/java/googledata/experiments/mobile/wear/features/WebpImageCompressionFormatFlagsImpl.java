/*
 * Backs format() with restricted Phenotype long flag "82" under the "cw:home:ph:" prefix,
 * returning 0 when nothing is served.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class WebpImageCompressionFormatFlagsImpl implements WebpImageCompressionFormatFlags {
  public static final PhenotypeFlag<Long> format = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:")
      .createFlagRestricted("82", 0L);

  @Override
  public long format() {
    // Unboxes the flag's Long to the primitive long result.
    return format.get();
  }
}
