// Stand-in for the Play services client library's built-in certificate number 2 (not served).
package com.google.android.gms.common;

final class GoogleCertificates$2 extends GoogleCertificates$LazyCertData {
    GoogleCertificates$2(byte[] bytes) {
        super(bytes);
    }
}
