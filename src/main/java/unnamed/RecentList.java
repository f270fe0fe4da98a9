/*
 * Most-recent-first list of at most 12 items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecentList implements Iterable {
    public final List items;
    // Moves the item to the front, keeping at most 12 entries.
    public final void push(final Object recentItem) {
        // remove uses equals and drops the first match, so pushing an item already present only
        // moves it. A 13th distinct item pushes out the last entry.
        this.items.remove(recentItem);
        this.items.add(0, recentItem);
        if (this.items.size() > 12) {
            final List items = this.items;
            items.remove(items.size() - 1);
        }
    }
    
    public RecentList() {
        this.items = new ArrayList();
    }
    
    @Override
    public final Iterator iterator() {
        // The iterator is over the live list, so removals through it change the list.
        return this.items.iterator();
    }
}
