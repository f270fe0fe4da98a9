/*
 * Null-safe equality: true for the same reference or two nulls, otherwise obj.equals(obj2).
 */
package com.google.android.gms.phenotype;

public final class PhenotypeCore {
    static boolean equals(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }
}
