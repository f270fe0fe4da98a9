// Stand-in for the Play services client library's built-in certificate number 4 (not served).
package com.google.android.gms.common;

final class GoogleCertificates$4 extends GoogleCertificates$LazyCertData {
    GoogleCertificates$4(byte[] bytes) {
        super(bytes);
    }
}
