// Stand-in for the Play services client library's lookup status codes (not served): the codes a
// lookup answer carries; 4 means the package was not found, a code it does not know reads as 1.
package com.google.android.gms.common;

final class GoogleCertificatesLookupResponse$Status {
    static final int UNKNOWN = 1;
    static final int PACKAGE_NOT_FOUND = 4;

    private GoogleCertificatesLookupResponse$Status() {}

    static int fromInt(int value) {
        return value >= UNKNOWN && value <= PACKAGE_NOT_FOUND ? value : UNKNOWN;
    }
}
