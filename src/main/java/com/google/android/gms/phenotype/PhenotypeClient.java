package com.google.android.gms.phenotype;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.common.api.GoogleApi$zza;

public final class PhenotypeClient extends ClearcutLoggerApi {

    private static long zzmup = 0;

    /**
     * Package-private; it always passes Phenotype.API and the zzgku settings to the parent.
     */
    PhenotypeClient(Context context) {
        super(context, Phenotype.API, GoogleApi$zza.zzaNy);
    }
}
