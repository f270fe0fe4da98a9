/*
 * Groups three phenotype flags: a boolean with key "x" and default false, and two long flags keyed
 * by their full descriptive names, with defaults of 360 and 15 seconds.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class Experiments$RestoreWatchFace {
   public static final PhenotypeFlag enabled = Experiments.FACTORY.createFlag("x", false);
   public static final PhenotypeFlag minTimeSincePreviousRestoreSeconds = Experiments.FACTORY.createFlag("RestoreWatchFace__min_time_since_previous_restore_seconds", 360L);
   public static final PhenotypeFlag restoreDelaySeconds = Experiments.FACTORY.createFlag("RestoreWatchFace__restore_delay_seconds", 15L);
}
