package unnamed;

/**
 * The SortingComparator mode that no existing class constructs (the default, ordering checked
 * elements by class name), whose checker type is declared nowhere, with its constructor (split
 * from it). Out of the build.
 */
public final class SortingComparatorOrphans {
    public final Object delegate;
    private final int mode;

    public SortingComparatorOrphans(ElementChecker checker, int i) {
        this.mode = i;
        this.delegate = checker;
    }

    public final int compare(Object object, Object object2) {
        switch (mode) {
            default:
                ((ElementChecker) this.delegate).check(object);
                ((ElementChecker) this.delegate).check(object2);
                return object.getClass().getName().compareTo(object2.getClass().getName());
        }
    }
}
