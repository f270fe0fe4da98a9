/*
 * Bucket whose sort orders its items in place with TaskComparators.ITEM_COMPARATOR.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

public final class SortedBucket extends StreamBucket {

	@Override
	public final void sort() {
		Collections.sort(items, COMPARATOR);
	}
	
	private static final Comparator COMPARATOR =  TaskComparators.ITEM_COMPARATOR;
}
