// Stand-in for the Play services client library's GoogleSignatureVerifier: tells whether a package
// is signed with a Google certificate. The certificate lists come with Play services, which these
// machines lack, so the stand-in knows no certificate and no package verifies.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.util.Collections;
import java.util.Set;

public class GoogleSignatureVerifier {
    private static GoogleSignatureVerifier instance;

    /** Release and test certificates known to this build (none without Play services). */
    private static final Set<Signature> RELEASE_CERTIFICATES = Collections.emptySet();
    private static final Set<Signature> TEST_CERTIFICATES = Collections.emptySet();

    public final Context mContext;

    private GoogleSignatureVerifier(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized GoogleSignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignatureVerifier(context);
        }
        return instance;
    }

    /**
     * Whether the package carries exactly one signature and it is a known Google certificate; with
     * testKeys the test certificates are asked instead of the release ones.
     */
    public static boolean isGoogleSigned(PackageInfo packageInfo, boolean testKeys) {
        if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return false;
        }
        Set<Signature> known = testKeys ? TEST_CERTIFICATES : RELEASE_CERTIFICATES;
        return known.contains(packageInfo.signatures[0]);
    }
}
