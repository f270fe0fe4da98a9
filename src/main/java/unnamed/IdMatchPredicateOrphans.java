package unnamed;

/**
 * The IdMatchPredicate kind that nothing constructs (any kind but 0: matches a section entry, a
 * type declared nowhere; split from it). Out of the build.
 */
public final class IdMatchPredicateOrphans {
    public final int id;

    public IdMatchPredicateOrphans(int id) {
        this.id = id;
    }

    public final boolean test(Object obj) {
                int i2 = this.id;
                return ((SectionEntry) obj).section == i2;
    }
}
