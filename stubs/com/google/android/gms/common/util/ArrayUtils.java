// Stand-in for the Play services array helper (no registry serves it): the membership test its
// callers use.
package com.google.android.gms.common.util;

import java.util.Objects;

public final class ArrayUtils {
    private ArrayUtils() {}

    /** Whether the array holds an element equal to the value; false for a null array. */
    public static <T> boolean contains(T[] array, T value) {
        if (array == null) {
            return false;
        }
        for (T element : array) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }
}
