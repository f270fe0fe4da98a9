/*
 * Compares two containers element by element, using a counter for their sizes, a getter for each
 * indexed element and a separate Differ for each pair of elements. hasDiffs stops at the first
 * difference: null against non-null, unequal sizes, or an element pair the element differ reports.
 * describeDiffs reports every difference instead, printing a length line and an indented block
 * under "i=<index>" for each differing position. newArrayDiffer builds one for Object arrays.
 */
package com.google.android.clockwork.common.diff;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** A differ that works recursively over collections of elements. */
public final class ElementsDiffer implements Differ {
    private final ElementsDiffer$ElementCounter counter;
    private final ElementsDiffer$ElementGetter getter;
    private final Differ elementDiffer;

    public static Differ newArrayDiffer(Differ elementDiffer) {
        return new ElementsDiffer(new ElementsDiffer$ElementCounter() {
            @Override
            public final int size(Object o) {
                // Works only for reference-type arrays, because an int[] is not an Object[] and
                // fails this cast.
                return ((Object[]) o).length;
            }
        }, new ElementsDiffer$ElementGetter() {
            @Override
            public final Object get(Object o, int index) {
                return ((Object[]) o)[index];
            }
        }, elementDiffer);
    }

    public ElementsDiffer(ElementsDiffer$ElementCounter counter,
                           ElementsDiffer$ElementGetter getter,
                           Differ elementDiffer) {
        this.counter = counter;
        this.getter = getter;
        this.elementDiffer = elementDiffer;
    }

    @Override
    public final boolean hasDiffs(Object o1, Object o2) {
        if (o1 == o2) {
            return false;
        }
        if (o1 == null || o2 == null) {
            return true;
        }
        // Sizes are compared first so the loop below can index both containers up to the same
        // length.
        if (this.counter.size(o1) != this.counter.size(o2)) {
            return true;
        }
        for (int i = 0; i < this.counter.size(o1); i++) {
            if (this.elementDiffer.hasDiffs(this.getter.get(o1, i), this.getter.get(o2, i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void describeDiffs(IndentingPrintWriter writer,
                                     Object o1, Object o2,
                                     boolean detailed) {
        if (o1 == o2) {
            return;
        }
        int i = 0;
        // Reports which argument is null as 1 or 2; for example (list, null) prints "Item 2 is
        // null."
        if (o1 == null || o2 == null) {
            if (o1 == null) {
                i = 1;
            } else {
                i = 2;
            }
            writer.println(String.format("Item %d is null.", i));
        } else {
            i = this.counter.size(o1);
            int length2 = this.counter.size(o2);
            if (i != length2) {
                writer.println(String.format("Length: %d vs %d", i, length2));
            }
            // Runs to the longer length and pads the shorter side with null, so extra elements are
            // compared against null; for example sizes 3 and 5 print "Length: 3 vs 5" and then
            // check indices 3 and 4 as element vs null.
            for (int j = 0; j < Math.max(i, length2); j++) {
                Object obj = null;
                Object obj2 = j < i ? this.getter.get(o1, j) : null;
                if (j < length2) {
                    obj = this.getter.get(o2, j);
                }
                if (this.elementDiffer.hasDiffs(obj2, obj)) {
                    writer.println(String.format("i=%d", j));
                    writer.increaseIndent();
                    this.elementDiffer.describeDiffs(writer, obj2, obj, detailed);
                    writer.decreaseIndent();
                }
            }
        }
    }
}
