// Stand-in for the Play services client library's refusal message of a certificate check (not
// served): names the package, its certificate's SHA-1 and whether debug builds were allowed.
package com.google.android.gms.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

final class GoogleCertificates$$ExternalSyntheticLambda0 implements Callable<String> {
    private final boolean allowDebugBuilds;
    private final String packageName;
    private final GoogleCertificates$CertData certData;

    GoogleCertificates$$ExternalSyntheticLambda0(boolean allowDebugBuilds, String packageName,
            GoogleCertificates$CertData certData) {
        this.allowDebugBuilds = allowDebugBuilds;
        this.packageName = packageName;
        this.certData = certData;
    }

    @Override
    public String call() throws NoSuchAlgorithmException {
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(certData.getBytes())) {
            sha1.append(String.format("%02x", b));
        }
        return "not allowed: " + packageName + " sha1 " + sha1 + (allowDebugBuilds ? " (debug builds allowed)" : "");
    }
}
