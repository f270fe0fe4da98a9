/*
 * Compares two items by the rule its mode selects, with delegate supplying the data: mode 0 orders
 * by integer keys from a Function, mode 1 orders strings with a Collator, and mode 3 orders stream
 * items by where their ids appear in a list.
 */
package unnamed;

import com.google.common.base.Function;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;

/**
 * mode selects how delegate is used and must match the constructor that supplied it, or the cast
 * in compare throws. Modes 0 to 3 have their own branches (the default branch, which nothing
 * constructs, is in SortingComparatorOrphans); any other value compares as equal.
 */
public final class SortingComparator implements Comparator {
    public final Object delegate;
    private final int mode;

    public SortingComparator(Function function2, int i) {
        this.mode = i;
        this.delegate = function2;
    }

    public SortingComparator(Collator collator, int i) {
        this.mode = i;
        this.delegate = collator;
    }

    public SortingComparator(BucketSet bucketSet, int i) {
        this.mode = i;
        this.delegate = bucketSet;
    }

    public SortingComparator(List list, int i) {
        this.mode = i;
        this.delegate = list;
    }

    @Override
    public final int compare(Object object, Object object2) {
        int mode = this.mode;
        int n2 = 0;
        switch (mode) {
            case 0:
                // Keys are unboxed, so a null key throws NullPointerException; comparing with
                // less-than instead of subtracting avoids int overflow, e.g. Integer.MIN_VALUE
                // against 1.
                int intValue = (Integer) ((Function) this.delegate).apply(object);
                int intValue2 = (Integer) ((Function) this.delegate).apply(object2);
                if (intValue != intValue2) {
                    n2 = intValue < intValue2 ? -1 : 1;
                }
                return n2;
            case 1:
                // Both inputs must be Strings; the Collator's locale and strength settings decide
                // the order.
                return ((Collator)this.delegate).compare(((String) object), ((String) object2));
            case 2:
                Integer n3 = (Integer) object;
                Integer n4 = (Integer) object2;
                StreamBucket streamBucket = (StreamBucket) ((BucketSet) this.delegate).buckets.get(n3);
                StreamBucket streamBucket2 = (StreamBucket) ((BucketSet) this.delegate).buckets.get(n4);
                return 0;
            case 3:
                TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) object;
                TopLevelStreamItem topLevelStreamItem2 = (TopLevelStreamItem) object2;
                // Earlier list positions sort first; an id missing from the list has index -1, so
                // it sorts ahead of every listed item, e.g. missing against index 2 gives -1 - 2 =
                // -3.
                return ((List) this.delegate).indexOf(topLevelStreamItem.getId().toStreamItemId()) - ((List) this.delegate).indexOf(topLevelStreamItem2.getId().toStreamItemId());
            default:
                return 0;
        }
    }
}
