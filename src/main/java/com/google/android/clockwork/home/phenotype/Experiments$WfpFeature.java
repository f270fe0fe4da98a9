/*
 * Declares one typed Boolean phenotype flag with key "e" and default true, from the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$WfpFeature {
   public static final PhenotypeFlag<Boolean> warmStartEnabled = Experiments.FACTORY.createFlag("e", true);
}
