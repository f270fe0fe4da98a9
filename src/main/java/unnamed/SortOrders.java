/*
 * Exposes one shared comparator, a ViewSortComparator of variant 0, created once at class load.
 */
package unnamed;

import java.util.Comparator;

public final class SortOrders {

    public static final Comparator comparator;

    static {
        comparator = new ViewSortComparator(0);
    }
}
