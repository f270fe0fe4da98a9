/*
 * Declares one boolean phenotype flag with key "p" and default true, built by the shared
 * Experiments factory.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$AdaptiveLaunchSplashColor {
   public static final PhenotypeFlag enabled = Experiments.FACTORY.createFlag("p", true);
}
