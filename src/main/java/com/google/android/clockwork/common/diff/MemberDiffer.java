/*
 * Compares two objects by one value pulled out of each by an extractor, passing the extracted
 * values to a value differ that defaults to a DefaultDiffer. In hasDiffs, identical references
 * never differ and a single null always does, in both cases without calling the extractor.
 */
package com.google.android.clockwork.common.diff;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Performs a diff between members of two objects, as obtained by an Extractor. */
public final class MemberDiffer implements Differ {
    private final MemberDiffer$Extractor extractor;
    private final Differ valueDiffer;

    public MemberDiffer(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    public MemberDiffer(MemberDiffer$Extractor extractor, Differ valueDiffer) {
        this.extractor = extractor;
        this.valueDiffer = valueDiffer;
    }

    @Override
    public final boolean hasDiffs(Object o1, Object o2) {
        if (o1 == o2) {
            return false;
        }
        if (o1 == null || o2 == null) {
            return true;
        }
        return this.valueDiffer.hasDiffs(this.extractor.extractMemberFromObject(o1),
                this.extractor.extractMemberFromObject(o2));
    }

    @Override
    public final void describeDiffs(IndentingPrintWriter writer,
                                     Object o1, Object o2,
                                     boolean detailed) {
        // Unlike hasDiffs, a null object is not reported directly here: its member is taken as
        // null, and the value differ describes null against the other object's member.
        if (o1 != o2) {
            Object obj;
            if (o1 != null) {
                obj = this.extractor.extractMemberFromObject(o1);
            } else {
                obj = null;
            }
            Object obj2 = null;
            if (o2 != null) {
                obj2 = this.extractor.extractMemberFromObject(o2);
            }
            this.valueDiffer.describeDiffs(writer, obj, obj2, detailed);
        }
    }
}
