/*
 * Treats two objects as different when they are not the same reference and the first is null or
 * not equal to the second. It describes a difference by handing both objects to a describer. The
 * no-argument constructor supplies a describer that prints both string forms as "[a] vs [b]", and
 * a null describer makes describing print nothing.
 */
package com.google.android.clockwork.common.diff;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Compares objects by equals(), default null-handling. */
public final class DefaultDiffer implements Differ {
    private final DefaultDiffer$DiffDescriber describer;

    public DefaultDiffer() {
        this(new DefaultDiffer$DiffDescriber() {
            @Override
            public final void describeDiffs(IndentingPrintWriter writer,
                                             Object o1, Object o2,
                                             boolean detailed) {
                String str1 = null;
                String str2 = o1 != null ? o1.toString() : null;
                if (o2 != null) {
                    str1 = o2.toString();
                }
                // Only both-null prints nothing, and a single null is shown as "(null)"; for
                // example null vs 5 prints "[(null)] vs [5]". Equal non-null values still print.
                if (str2 == null && str1 == null) {
                    return;
                }
                writer.println(String.format("[%s] vs [%s]",
                        str2 == null ? "(null)" : str2,
                        str1 == null ? "(null)" : str1));
            }
        });
    }

    public DefaultDiffer(DefaultDiffer$DiffDescriber describer) {
        this.describer = describer;
    }

    @Override
    public final boolean hasDiffs(Object o1, Object o2) {
        // A null o1 with a non-null o2 gives true, and both null is caught by the reference check.
        return o1 != o2 && (o1 == null || !o1.equals(o2));
    }

    @Override
    public final void describeDiffs(IndentingPrintWriter writer,
                                     Object o1, Object o2,
                                     boolean detailed) {
        if (this.describer != null) {
            this.describer.describeDiffs(writer, o1, o2, detailed);
        }
    }
}
