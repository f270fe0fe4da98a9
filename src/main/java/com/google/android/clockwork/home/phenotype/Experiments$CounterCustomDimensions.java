/*
 * Declares one boolean phenotype flag with key "y" and default false, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$CounterCustomDimensions {
   public static final PhenotypeFlag enabled = Experiments.FACTORY.createFlag("y", false);
}
