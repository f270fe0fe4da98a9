/*
 * Declares one boolean phenotype flag with key "a" and default false, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$DummyFeature {
   public static final PhenotypeFlag dummyFeatureEnabled = Experiments.FACTORY.createFlag("a", false);
}
