/*
 * Compares two sequences element by element. A Sizer gives each sequence's length and an Accessor
 * reads elements by index, so the same code works for arrays and for lists. Each pair of elements
 * goes to an element differ. forArray and forList choose the matching sizer and accessor.
 */
package unnamed;

public final class ListDiffer<T> implements DiffChecker<T> {

    private final Sizer sizer;
    private final Accessor accessor;
    private final DiffChecker elementDiffer;

    public static DiffChecker forArray(DiffChecker elementDiffer) {
        return new ListDiffer(CollectionSizer.ARRAY_SIZER,
                ElementAccessor.ARRAY_ACCESSOR,
                elementDiffer);
    }

    public static DiffChecker forList(DiffChecker elementDiffer) {
        return new ListDiffer(
                CollectionSizer.LIST_SIZER, ElementAccessor.LIST_ACCESSOR, elementDiffer);
    }

    public ListDiffer(Sizer<T> sizer, Accessor<T, ?> componentGetter, DiffChecker elementDiffer) {

        this.sizer = sizer;
        this.accessor = componentGetter;
        this.elementDiffer = elementDiffer;
    }

    @Override
    public final void describeDiffs(
            IndentingPrinter dumper, Object subject, Object other, boolean suppressUnavailable) {
        if (subject == other) {
            return;
        }
        if (subject == null || other == null) {
            // Item 1 means the subject is null and item 2 means the other is; the case where both
            // are null returned earlier.
            dumper.println(String.format("Item %d is null.", subject == null ? 1 : 2));
            return;
        }
        int subjectSize = sizer.size(subject);
        int otherSize = sizer.size(other);
        if (subjectSize != otherSize) {
            // A length mismatch is printed, but the walk still goes on to the longer length.
            dumper.println(String.format("Length: %d vs %d", subjectSize, otherSize));
        }
        // Indexes past the shorter sequence compare against null: with sizes 3 and 5, indexes 3
        // and 4 pair a null subject element with the other's element, and the element differ
        // decides whether that counts.
        for (int i = 0; i < Math.max(subjectSize, otherSize); i++) {
            Object subjectComponent = (i < subjectSize) ? accessor.get(subject, i) : null;
            Object otherComponent = (i < otherSize) ? accessor.get(other, i) : null;
            // Only indexes that differ are printed, each as an i= line with the element report
            // indented under it.
            if (elementDiffer.hasDiffs(subjectComponent, otherComponent)) {
                dumper.println(String.format("i=%d", i));
                dumper.increaseIndent();
                elementDiffer.describeDiffs(dumper, subjectComponent, otherComponent, suppressUnavailable);
                dumper.decreaseIndent();
            }
        }
    }

    @Override
    public final boolean hasDiffs(Object a, Object b) {
        if (a == b) {
            return false;
        }
        if (a == null || b == null) {
            return true;
        }
        int aSize = sizer.size(a);
        int bSize = sizer.size(b);
        // Unlike describeDiffs, a length mismatch alone returns true, so the loop below can read
        // both sequences at every index.
        if (aSize != bSize) {
            return true;
        }
        for (int i = 0; i < sizer.size(a); i++) {
            if (elementDiffer.hasDiffs(accessor.get(a, i), accessor.get(b, i))) {
                return true;
            }
        }
        return false;
    }
}
