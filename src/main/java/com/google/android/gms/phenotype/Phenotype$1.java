/*
 * Builds the Phenotype API client when the framework connects, passing through the context,
 * looper, settings and connection listeners.
 */
package com.google.android.gms.phenotype;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;

final class Phenotype$1 extends Api.AbstractClientBuilder {
    public Phenotype$1() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks googleApiClient$ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener googleApiClient$OnConnectionFailedListener) {
        // The API takes no options, so the object is cast to NoOptions and not used further.
        Api.ApiOptions.NoOptions api$ApiOptions$NoOptions = (Api.ApiOptions.NoOptions) obj;
        // Each connection builds a new PhenotypeClientImpl, and the same callbacks receive connect
        // and failure events.
        return new PhenotypeClientImpl(context, looper, clientSettings, googleApiClient$ConnectionCallbacks, googleApiClient$OnConnectionFailedListener);
    }
}
