/*
 * Holds the stream buckets, the order in which they are visited, and a map from each item's
 * id-and-revision to the position of its bucket. getAllItems and toString walk buckets in
 * bucketOrder sequence, so a bucket whose position is missing from bucketOrder is neither returned
 * nor printed. getIndexOf reads the map and getBucket fetches by position; StreamBucketManager
 * keeps the map in step with the bucket item lists.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class BucketSet {
	/**
	 * Positions in this list are the values stored in bucketOrder and revisionIndex.
	 */
	public final List buckets = new ArrayList();
    public final List bucketOrder = new ArrayList();
    public final List emptyLists = new ArrayList();
    /**
     * Maps StreamItemIdAndRevision keys to the Integer position of the item's bucket in buckets.
     */
    public final ArrayMap revisionIndex = new ArrayMap();
    public final Comparator comparator = new SortingComparator(this, 2);

    /**
     * Concatenates each bucket's items in bucketOrder sequence, so a position listed twice in
     * bucketOrder contributes its items twice.
     */
    public final ArrayList getAllItems() {
        // Sized by revisionIndex.size(), the number of indexed items.
        ArrayList items = new ArrayList(revisionIndex.size());
        Iterator orderIterator = bucketOrder.iterator();

        while (orderIterator.hasNext()) {
            Integer index = ((Integer) orderIterator.next());
            items.addAll(((StreamBucket) buckets.get(index)).items);
        }

        return items;
    }

    /**
     * Returns 0 whenever at least one bucket exists and -1 when the list is empty.
     */
    public final int getTopBucketIndex() {
        if (buckets.size() > 0) {
            final Iterator iter = ((StreamBucket) buckets.get(0)).marks.iterator();

            // The marks are walked but do not change the result.
            while (iter.hasNext()) {
                Singleton2 mark = (Singleton2) iter.next();
            }
            return 0;
        }

        return -1;
    }

    @Override
    public final String toString() {
        StringWriter writer = new StringWriter();
        IndentingPrinter printer = new IndentingPrinter(writer);
        for (Integer index : (List<Integer>) bucketOrder) {
            StreamBucket bucket = (StreamBucket) (buckets.get(index));
            if (bucket.items.isEmpty()) {
                printer.println(bucket.name + " (empty)");
                continue;
            }
            printer.println(bucket.name + ":");
            printer.increaseIndent();
            for (Iterator iterator = bucket.items.iterator(); iterator.hasNext(); ) {
                TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) iterator.next();
                printer.println("- " + String.valueOf(topLevelStreamItem.getId()));
            }

            printer.decreaseIndent();
        }

        return writer.toString();
    }

    /**
     * Returns -1 for an id with no entry, for example after removeRevision has dropped it.
     */
    public final int getIndexOf(StreamItemIdAndRevision revision) {
        Integer index = (Integer) revisionIndex.get(revision);
        return index == null ? -1 : index.intValue();
    }

    public final StreamBucket getBucket(int index) {
        return (StreamBucket) buckets.get(index);
    }
}
