// Stand-in for the Play services client library's result of a uid signature check (used through
// GoogleSignatureVerifier.checkUid): whether the uid's package is Google-signed, and why not.
package com.google.android.gms.common;

import android.util.Log;

public final class SignatureCheckResult {
    public final boolean googleSigned;
    public final String reason;

    SignatureCheckResult(boolean googleSigned, String reason) {
        this.googleSigned = googleSigned;
        this.reason = reason;
    }

    /** Logs why the check failed; a passed check logs nothing. */
    public void evaluate() {
        if (!googleSigned && Log.isLoggable("GoogleCertificatesRslt", Log.DEBUG)) {
            Log.d("GoogleCertificatesRslt", reason);
        }
    }
}
