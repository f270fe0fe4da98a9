/*
 * Declares one boolean phenotype flag with key "f" and default true, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$SmartReplyFeature {
   public static final PhenotypeFlag personalizationEnabled = Experiments.FACTORY.createFlag("f", true);
}
