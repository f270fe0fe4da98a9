package com.google.android.gms.phenotype;

/**
 * One deferred read, run by PhenotypeFlag.zza so it can be retried with the calling identity
 * cleared.
 */
public interface PhenotypeFlag$zza {
    Object zzbkw();
}
