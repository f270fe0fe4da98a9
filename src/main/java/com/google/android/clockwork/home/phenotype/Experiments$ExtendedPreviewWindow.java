/*
 * Declares one typed Long phenotype flag with key "d" and default 0, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$ExtendedPreviewWindow {
   public static final PhenotypeFlag<Long> lengthInSeconds = Experiments.FACTORY.createFlag("d", 0L);
}
