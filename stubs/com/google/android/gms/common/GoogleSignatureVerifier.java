// Stand-in for the Play services client library's GoogleSignatureVerifier: tells whether a package
// is signed with a Google certificate. The certificate lists come with Play services, which these
// machines lack; on the device this app is signed like the callers it trusts, so the release
// certificate known here is this app's own, and no test certificate is known.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignatureVerifier {
    private static GoogleSignatureVerifier instance;

    /** Release and test certificates known to this build: this app's own (see getInstance), no test one. */
    private static final Set<Signature> RELEASE_CERTIFICATES = new HashSet<>();
    private static final Set<Signature> TEST_CERTIFICATES = Collections.emptySet();

    public final Context mContext;

    private GoogleSignatureVerifier(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized GoogleSignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignatureVerifier(context);
        }
        try {
            Signature[] own = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            RELEASE_CERTIFICATES.clear();
            if (own != null) {
                RELEASE_CERTIFICATES.addAll(Arrays.asList(own));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: no certificate is known.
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

    /** Whether some package of the uid is Google-signed (release keys), with the reason when not. */
    public SignatureCheckResult checkUid(int uid) {
        PackageManager packageManager = mContext.getPackageManager();
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null || packages.length == 0) {
            return new SignatureCheckResult(false, "no pkgs");
        }
        for (String packageName : packages) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (isGoogleSigned(info, false)) {
                    return new SignatureCheckResult(true, null);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The package went away; try the uid's next one.
            }
        }
        return new SignatureCheckResult(false, "not Google-signed: uid " + uid);
    }

    /** Throws SecurityException unless the uid is Google-signed. */
    public void enforceUid(int uid) {
        SignatureCheckResult result = checkUid(uid);
        if (!result.googleSigned) {
            throw new SecurityException(result.reason);
        }
    }
}
