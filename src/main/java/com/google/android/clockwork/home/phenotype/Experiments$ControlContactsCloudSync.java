/*
 * Declares one boolean phenotype flag with key "i" and default false, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$ControlContactsCloudSync {
   public static final PhenotypeFlag enabled = Experiments.FACTORY.createFlag("i", false);
}
