/*
 * Declares one boolean phenotype flag with key "g" and default false, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$UnreadDot {
   public static final PhenotypeFlag unreadDotEnabled = Experiments.FACTORY.createFlag("g", false);
}
