/*
 * Declares one boolean phenotype flag with key "h" and default true, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$ClockworkProxyFeature {
   public static final PhenotypeFlag duplexTcpFixEnabled = Experiments.FACTORY.createFlag("h", true);
}
