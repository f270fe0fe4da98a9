/*
 * Entry points for the Phenotype API: the registered Api, the client instance and a content
 * provider URI.
 */
package com.google.android.gms.phenotype;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.libraries.phenotype.client.PhenotypeConstants;

public final class Phenotype {
    /**
     * The key and builder must be declared before API, because static fields start in textual
     * order and API would otherwise receive nulls.
     */
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER = new Phenotype$1();
    @Deprecated
    public static final Api API = new Api("Phenotype.API", CLIENT_BUILDER, CLIENT_KEY);

    public static Uri getContentProviderUri() {
        // Builds the provider URI from this fixed authority string through PhenotypeConstants.
        return PhenotypeConstants.getContentProviderUri("com.google.android.gms.clearcut.public");
    }

    /**
     * Returns a new client on each call; nothing is cached here.
     */
    public static PhenotypeClient getInstance(Context context) {
        return new PhenotypeClient(context);
    }
}
