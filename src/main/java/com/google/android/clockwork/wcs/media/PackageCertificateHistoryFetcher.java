/*
 * A single shared instance returns the certificate history hashes of an installed package by
 * delegating to AndroidUtilsLight. A package that cannot be found raises NameNotFoundException to
 * the caller. The private constructor leaves INSTANCE as the only instance.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.common.collect.ImmutableList;

public final class PackageCertificateHistoryFetcher {
    public static final PackageCertificateHistoryFetcher INSTANCE = new PackageCertificateHistoryFetcher();

    private PackageCertificateHistoryFetcher() {
    }

    public final ImmutableList getPackageCertificateHistoryHashBytes(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return AndroidUtilsLight.getPackageCertificateHistoryHashBytes(context, packageName);
    }
}
