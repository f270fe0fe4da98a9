package com.google.android.clockwork.common.diff;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Encapsulates diff-describing logic for a single type of object. */
public interface Differ {
    boolean hasDiffs(Object o1, Object o2);

    /**
     * The shown composite differs call this on a child only after its hasDiffs returned true.
     */
    void describeDiffs(IndentingPrintWriter writer, Object o1, Object o2, boolean detailed);
}
