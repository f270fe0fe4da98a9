// Stand-in for the Play services client library's built-in certificate number 3 (not served).
package com.google.android.gms.common;

final class GoogleCertificates$3 extends GoogleCertificates$LazyCertData {
    GoogleCertificates$3(byte[] bytes) {
        super(bytes);
    }
}
