// Stand-in for the Play services client library's certificate constant (not served): certificate
// data built in once, its bytes given when it is made.
package com.google.android.gms.common;

abstract class GoogleCertificates$LazyCertData extends GoogleCertificates$CertData {
    private final byte[] bytes;

    GoogleCertificates$LazyCertData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    byte[] getBytes() {
        return bytes;
    }
}
