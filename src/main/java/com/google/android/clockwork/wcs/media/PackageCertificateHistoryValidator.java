/*
 * Holds a context and a supplier of certificate hashes, and checks whether two hash lists share an
 * equal entry.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class PackageCertificateHistoryValidator {
    public final Supplier<ImmutableList<byte[]>> certificateHistorySupplier;
    public final Context context;

    public PackageCertificateHistoryValidator(Context context, Supplier<ImmutableList<byte[]>> supplier) {
        this.context = context;
        this.certificateHistorySupplier = supplier;
    }

    /**
     * Compares byte contents with Arrays.equals, not references. A null or empty first list or an
     * empty second list gives false, and the first match returns true; for example, [{1,2}] and
     * [{3},{1,2}] match.
     */
    public static boolean hasMatchingCertificateHash(ImmutableList<byte[]> immutableList, ImmutableList<byte[]> otherList) {
        if (immutableList == null || immutableList.isEmpty() || otherList.isEmpty()) {
            return false;
        }
        for (byte[] hash : immutableList) {
            for (byte[] otherHash : otherList) {
                if (Arrays.equals(hash, otherHash)) {
                    return true;
                }
            }
        }
        return false;
    }
}
