/*
 * Lets a differ for a member type compare whole owner objects: the extractor pulls the member out
 * of each side, and the wrapped differ compares the two extracted values.
 */
package unnamed;

public final class ExtractingDiffer<T, S> implements DiffChecker<T> {

    private final Extractor extractor;
    private final DiffChecker differ;

    public ExtractingDiffer(Extractor<T, S> extractor, DiffChecker<S> differ) {
        this.extractor = extractor;
        this.differ = differ;
    }

    @Override
    public final void describeDiffs(
            IndentingPrinter dumper, Object a, Object b, boolean suppressUnavailable) {
        if (a == b) {
            return;
        }
        // A null side is never handed to the extractor; it reaches the inner differ as null, so
        // that differ has to handle one null argument.
        differ.describeDiffs(
                dumper,
                a == null ? null : extractor.extractMemberFromObject(a),
                b != null ? extractor.extractMemberFromObject(b) : null,
                suppressUnavailable);
    }

    @Override
    public final boolean hasDiffs(Object a, Object b) {
        if (a == b) {
            return false;
        }
        // One null side counts as a difference without extracting anything.
        if (a == null || b == null) {
            return true;
        }
        return differ.hasDiffs(extractor.extractMemberFromObject(a),
                extractor.extractMemberFromObject(b));
    }
}
