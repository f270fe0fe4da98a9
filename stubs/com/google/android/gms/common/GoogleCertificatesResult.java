// Stand-in for the Play services client library's certificate check result (not served): whether
// a package's certificate is allowed, and if not why (the message of a refusal is made when read).
package com.google.android.gms.common;

import java.util.concurrent.Callable;

class GoogleCertificatesResult {
    static final GoogleCertificatesResult ALLOWED_INSTANCE = new GoogleCertificatesResult(true, null, null);

    final boolean allowed;
    private final Callable<String> message;
    final Throwable cause;

    private GoogleCertificatesResult(boolean allowed, Callable<String> message, Throwable cause) {
        this.allowed = allowed;
        this.message = message;
        this.cause = cause;
    }

    static GoogleCertificatesResult error(String message) {
        return new GoogleCertificatesResult(false, () -> message, null);
    }

    static GoogleCertificatesResult error(String message, Throwable cause) {
        return new GoogleCertificatesResult(false, () -> message, cause);
    }

    static GoogleCertificatesResult notAllowed(Callable<String> message) {
        return new GoogleCertificatesResult(false, message, null);
    }
}
