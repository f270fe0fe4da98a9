package com.google.android.gms.phenotype;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;

public final class PhenotypeClient extends GoogleApi {

    private static long zzmup = 0;

    /**
     * Package-private; it always passes Phenotype.API and the default settings to the parent.
     */
    PhenotypeClient(Context context) {
        super(context, Phenotype.API, GoogleApi$zza.zzaNy);
    }
}
