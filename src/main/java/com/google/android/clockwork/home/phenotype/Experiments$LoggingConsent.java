/*
 * Pairs a boolean flag with key "t" and default false with a long flag with key "u" and default 0,
 * both from the shared factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$LoggingConsent {
   public static final PhenotypeFlag enabled = Experiments.FACTORY.createFlag("t", false);
   public static final PhenotypeFlag logBufferCapacity = Experiments.FACTORY.createFlag("u", 0L);
}
