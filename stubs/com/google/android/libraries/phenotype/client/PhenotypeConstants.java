// Stand-in for the Phenotype client library's PhenotypeConstants: where a package's flag values
// are served as a content provider (rows of key and value).
package com.google.android.libraries.phenotype.client;

import android.net.Uri;

public final class PhenotypeConstants {
    /** The authority of the Phenotype flags provider. */
    public static final String CONTENT_PROVIDER_AUTHORITY = "com.google.android.gms.phenotype";

    private PhenotypeConstants() {}

    /** The provider URI of the flags of the given configuration package. */
    public static Uri getContentProviderUri(String packageName) {
        return new Uri.Builder()
                .scheme("content")
                .authority(CONTENT_PROVIDER_AUTHORITY)
                .appendPath(packageName)
                .build();
    }
}
