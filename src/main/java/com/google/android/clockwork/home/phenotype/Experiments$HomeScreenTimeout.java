/*
 * Holds two long phenotype flags from the shared Experiments factory, keys "j" and "k", whose
 * defaults are 5 and 10 seconds by their names.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$HomeScreenTimeout {
   public static final PhenotypeFlag lengthInSecondsNoActivity = Experiments.FACTORY.createFlag("j", 5L);
   public static final PhenotypeFlag lengthInSecondsWithActivity = Experiments.FACTORY.createFlag("k", 10L);
}
