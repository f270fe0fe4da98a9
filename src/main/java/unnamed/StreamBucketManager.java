/*
 * Moves stream items between the buckets of a BucketSet while keeping its revisionIndex in step
 * with the bucket lists. It also tracks the last accepted item list and uses isSubsequence to
 * accept or reject a new one.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.List;

public final class StreamBucketManager {
    public final ArrayMap itemsByRevision = new ArrayMap();
    private ArrayList lastItems;
    public BucketSet buckets;

    public StreamBucketManager() {
    }

    public StreamBucketManager(final BucketSet buckets) {
        this.buckets = buckets;
    }

    /**
     * Returns false only when {@code list} is at least as long as {@code other} and every element
     * of {@code other} appears in {@code list} in the same order; true otherwise.
     */
    public static boolean isSubsequence(final List list, final List other) {
        if (list.size() >= other.size()) {
            int matched = 0;
            int index = 0;

            while (matched < other.size() && index < list.size()) {
                // Example: list [a,b,c] and other [a,c]. a matches at index 0, b is skipped, then
                // c matches at index 2 and matched reaches 2, so the method returns false.
                if (list.get(index).equals(other.get(matched)) && ++matched == other.size()) {
                    break;
                }

                ++index;
            }

            return matched != other.size();
        }

        return true;
    }

    /**
     * Drops the id from the index and from its bucket's items. It returns the old bucket position,
     * or -1 if the id was not indexed. The item is looked up in this manager's itemsByRevision,
     * not in the bucket.
     */
    public final int removeRevision(final StreamItemIdAndRevision itemId) {
        final Integer bucketIndex = buckets.getIndexOf(itemId);
        buckets.revisionIndex.remove(itemId);
        final TopLevelStreamItem item = getItem(itemId);
        if (item != null) {
            buckets.getBucket(bucketIndex).items.remove(item);
        }

        return bucketIndex;
    }

    public final TopLevelStreamItem getItem(final StreamItemIdAndRevision itemId) {
        return (TopLevelStreamItem) this.itemsByRevision.get(itemId);
    }

    /**
     * Removes any earlier placement first, so an item sits in at most one bucket. A bucketIndex of
     * -1 only removes it.
     */
    public final void insertItem(final TopLevelStreamItem item, final int bucketIndex) {
        if (item != null) {
            removeRevision(item.getId());
            if (bucketIndex != -1) {
                final BucketSet buckets = this.buckets;
                ((StreamBucket) buckets.buckets.get(bucketIndex)).items.add(item);
                buckets.revisionIndex.put(item.getId(), bucketIndex);
            }

        }
    }

    /**
     * Rejects, returning null, a list that is an in-order sublist of the stored one. Example:
     * stored [a,b,c] and new [a,c] give null, while [a,b,c,d] is accepted and stored.
     */
    public final ArrayList updateItems(final ArrayList lastItems) {
        if (this.lastItems != null && !isSubsequence(this.lastItems, lastItems)) {
            return null;
        } else {
            this.lastItems = lastItems;
            return lastItems;
        }
    }

    @Override
    public final String toString() {
        return this.buckets.toString();
    }
}
