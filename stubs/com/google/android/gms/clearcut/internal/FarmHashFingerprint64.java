// Stand-in for the Play services clearcut client's FarmHash fingerprint (not served): the 64-bit
// FarmHash fingerprint of bytes, handed on to Guava's implementation.
package com.google.android.gms.clearcut.internal;

import com.google.common.hash.Hashing;

final class FarmHashFingerprint64 {
    private FarmHashFingerprint64() {}

    static long hashBytes(byte[] bytes) {
        return Hashing.farmHashFingerprint64().hashBytes(bytes).asLong();
    }
}
