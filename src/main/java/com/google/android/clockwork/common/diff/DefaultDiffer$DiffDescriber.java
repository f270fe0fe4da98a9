/*
 * Callback that writes a description of how two objects differ to an indenting writer.
 */
package com.google.android.clockwork.common.diff;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Encapsulates diff-describing logic. */
public interface DefaultDiffer$DiffDescriber {
    void describeDiffs(IndentingPrintWriter writer, Object o1, Object o2, boolean detailed);
}
