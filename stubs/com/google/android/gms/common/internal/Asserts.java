// Stand-in for the Play services internal assertion helper (no registry serves it): the null check
// its callers use.
package com.google.android.gms.common.internal;

public final class Asserts {
    private Asserts() {}

    /** Throws IllegalArgumentException with the message when the object is null. */
    public static void checkNotNull(Object object, Object message) {
        if (object == null) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
