/*
 * Base class for buckets that hold items and marks; each subclass supplies its own sort order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class StreamBucket {
	 public final String name = "ChronologicalBucket";
	    public final List items = new ArrayList();
	    public final List marks = new ArrayList();

	    protected abstract void sort();

	    /**
	     * Snapshots the items, sorts, then compares the two lists of equal size. The result is
	     * true when forced or when sorting changed the order.
	     */
	    public final boolean resortIfChanged(boolean forceChanged) {
	        List before = copyItems();
	        sort();
	        return forceChanged || StreamBucketManager.isSubsequence(before, items);
	    }

	    public final List copyItems() {
	        return new ArrayList(items);
	    }
}
