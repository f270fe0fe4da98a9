// Stand-in for the Play services client library's certificate data (not served): the encoded bytes
// of one signing certificate, written into a certificate query.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class GoogleCertificates$CertData {
    abstract byte[] getBytes();

    /** The certificate bytes held in a string, one char a byte. */
    static byte[] extractBytes(String encoded) {
        return encoded.getBytes(StandardCharsets.ISO_8859_1);
    }
}
