// Stand-in for the Play services phenotype client's flag factory (no registry serves it): it names
// where a flag's values are stored (a SharedPreferences file or a provider URI), the Gservices and
// phenotype key prefixes, and whether Gservices is skipped; createFlag makes flags with these settings.
package com.google.android.gms.phenotype;

import android.net.Uri;

public final class PhenotypeFlag$Factory {
    /** SharedPreferences file name. */
    public final String zzcjm;
    public final Uri contentProviderUri;
    public final String gservicesPrefix;
    /** Prefix of the key read from the phenotype stores. */
    public final String zzcjt;
    /** Skip Gservices: no Gservices key is read. */
    public final boolean zzcju;

    public PhenotypeFlag$Factory(String sharedPrefsName) {
        this(sharedPrefsName, null, "", "", false);
    }

    public PhenotypeFlag$Factory(
            String sharedPrefsName, Uri contentProviderUri, String gservicesPrefix, String phenotypePrefix,
            boolean skipGservices) {
        this.zzcjm = sharedPrefsName;
        this.contentProviderUri = contentProviderUri;
        this.gservicesPrefix = gservicesPrefix;
        this.zzcjt = phenotypePrefix;
        this.zzcju = skipGservices;
    }

    public PhenotypeFlag<Long> createFlag(String name, long defaultValue) {
        return new PhenotypeFlag<>(this, name, Long.valueOf(defaultValue));
    }

    public PhenotypeFlag<Boolean> createFlag(String name, boolean defaultValue) {
        return new PhenotypeFlag<>(this, name, Boolean.valueOf(defaultValue));
    }
}
