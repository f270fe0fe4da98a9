/*
 * Holds two long phenotype flags from the shared Experiments factory, keys "n" and "o", both with
 * default 0.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$IosReverseConnectionFeature {
   public static final PhenotypeFlag advertiseMode = Experiments.FACTORY.createFlag("n", 0L);
   public static final PhenotypeFlag advertiseTxPower = Experiments.FACTORY.createFlag("o", 0L);
}
