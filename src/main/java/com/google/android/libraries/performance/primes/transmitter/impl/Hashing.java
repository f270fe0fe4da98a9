/*
 * Reduces a string to a 64-bit value: the first eight bytes of the MD5 digest of its UTF-8 bytes,
 * read big-endian by ByteBuffer.
 */
package com.google.android.libraries.performance.primes.transmitter.impl;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hashing {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static Long hash(String str) {
        Long l = null;
        // Null, empty and whitespace-only strings yield null rather than a hash.
        if (!(str == null || str.trim().isEmpty())) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(str.getBytes(UTF_8));
                l = Long.valueOf(ByteBuffer.wrap(instance.digest()).getLong());
            } catch (NoSuchAlgorithmException e) {
                // A missing MD5 provider is rethrown unchecked, so callers need no
                // checked-exception handling.
                throw new RuntimeException(e);
            }
        }
        return l;
    }
}
