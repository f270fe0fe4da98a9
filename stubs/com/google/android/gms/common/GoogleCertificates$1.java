// Stand-in for the Play services client library's built-in certificate number 1 (not served).
package com.google.android.gms.common;

final class GoogleCertificates$1 extends GoogleCertificates$LazyCertData {
    GoogleCertificates$1(byte[] bytes) {
        super(bytes);
    }
}
