// Stand-in for the Play services client library's AndroidUtilsLight: the SHA-256 hashes of the
// certificates a package has been signed with.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.google.common.collect.ImmutableList;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AndroidUtilsLight {
    private AndroidUtilsLight() {}

    /**
     * One SHA-256 hash per certificate: the current signers of a package signed by several, else its
     * signing certificate history (oldest first). Throws when the package is not installed.
     */
    public static ImmutableList<byte[]> getPackageCertificateHistoryHashBytes(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        SigningInfo signingInfo = info.signingInfo;
        Signature[] signatures;
        if (signingInfo == null) {
            signatures = new Signature[0];
        } else if (signingInfo.hasMultipleSigners()) {
            signatures = signingInfo.getApkContentsSigners();
        } else {
            signatures = signingInfo.getSigningCertificateHistory();
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ImmutableList.Builder<byte[]> hashes = ImmutableList.builder();
        if (signatures != null) {
            for (Signature signature : signatures) {
                hashes.add(digest.digest(signature.toByteArray()));
            }
        }
        return hashes.build();
    }
}
