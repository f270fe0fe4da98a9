/*
 * Holds the launcher list model: pinned items followed by the remaining items in comparator order,
 * plus a short list of recent entries shown ahead of them. Adapter positions cover recentItems
 * first, then allItems, so every position lookup depends on getRecentCount. restoreFromHistory,
 * promoteItem and unpinItem rebuild recentItems from filteredRecents through filterRecents, and
 * persistPinned writes the pinned order to a string preference.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import com.google.common.base.Preconditions;

public final class LauncherDataSet implements StateDumpable {
    public List recentItems;
    private final Comparator comparator;
    public List filteredRecents;
    public List allItems;
    public List pinnedItems;
    public final PreferenceAccessor orderStore;

    public LauncherDataSet(Context context, SharedPreferences prefs) {
        PreferenceAccessor accessor = WearUtils.stringPreference(prefs, "launcherorder");
        String defaultOrder = context.getString(2132017537);
        ((Preference2) accessor).value = defaultOrder;
        // The comparator captures the default locale when the set is created.
        comparator = new AppComparator(Locale.getDefault(), 1);
        recentItems =  new ArrayList();
        filteredRecents = new ArrayList();
        allItems = new ArrayList();
        pinnedItems = new ArrayList();
        orderStore = accessor;
    }

    /**
     * Works on a copy: drops the last entry when it equals the first of allItems, keeps at most
     * the first three, removes any that are pinned, and returns them reversed. Example: [A,B,C,D]
     * with X first and B pinned gives [A,B,C], then [A,C], then [C,A]. allItems must be non-empty
     * whenever the input is.
     */
    private final List filterRecents(List filteredRecentCollection) {
        List result = new ArrayList(filteredRecentCollection);
        List currentRecents = result;
        if (!(result.isEmpty()) && ((RecentEntry) Iterables.getLast(result)).item.equals(allItems.get(0))) {
            currentRecents.remove(Iterables.getLast(result));
        }

        if (currentRecents.size() > 3) {
            currentRecents = currentRecents.subList(0, 3);
        }

        List recentsInPinnedItems = new ArrayList();

        for (RecentEntry recent : (List<RecentEntry>)currentRecents) {
            for (LauncherItem pinnedItem : (List<LauncherItem>)pinnedItems) {
                if (recent.item.equals(pinnedItem)) {
                    recentsInPinnedItems.add(recent);
                }
            }
        }

        for (int i = 0, size = recentsInPinnedItems.size(); i < size; ++i) {
            currentRecents.remove((RecentEntry) recentsInPinnedItems.get(i));
        }
        // Lists.reverse returns a reversed view backed by the trimmed list, not a new copy.
        return Lists.reverse(currentRecents);
    }

    public final LauncherItem getItem(int position) {
        int recentCount = getRecentCount();
        // Example: with two recents, position 1 is the second recent and position 5 is
        // allItems[3].
        return position < recentCount ? ((RecentEntry) recentItems.get(position)).item : (LauncherItem) allItems.get(position - recentCount);
    }

    public final void promoteItem(LauncherItem item) {
        // The item goes to the front of both pinnedItems and allItems, keeping pinned items at the
        // head of allItems.
        pinnedItems.add(0, item);
        allItems.remove(item);
        allItems.add(0, item);
        recentItems = filterRecents(filteredRecents);
    }

    @Override
    public final void dumpState(IndentingPrinter writer, boolean dumpAllState) {
        writer.println("LauncherDataSet");
        writer.increaseIndent();
        writer.println("Recents:");
        writer.increaseIndent();
        Iterator iterator1 = recentItems.iterator();

        LauncherItem item = null;
        while (iterator1.hasNext()) {
            item = ((RecentEntry) iterator1.next()).item;
            writer.printlnObject(item);
        }

        writer.decreaseIndent();
        writer.println("All launcher items:");
        writer.increaseIndent();
        for (Object o : allItems) {
            item = (LauncherItem) o;
            writer.printlnObject(item);
        }

        writer.decreaseIndent();
        writer.decreaseIndent();
    }

    public final int getItemCount() {
        return allItems.size() + getRecentCount();
    }

    public final void persistPinned(LauncherInfoStore launcherInfoStore) {
        PreferenceAccessor prefs = orderStore;
        // A null store is accepted only when nothing is pinned, and then an empty string is
        // stored.
        Preconditions.checkArgument(launcherInfoStore != null || pinnedItems.isEmpty());
        String stream;
        if (launcherInfoStore == null) {
            stream = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();

            for (Object item : pinnedItems) {
                // Each pinned item becomes one line, in pinned order.
                stringBuilder.append(LauncherInfoStore.describe((LauncherItem) item));
                stringBuilder.append('\n');
            }

            stream = stringBuilder.toString();
        }

        prefs.set(stream);
    }

    public final void sortItems() {
        // Pinned items are pulled out, the rest sorted, and the pinned items put back at the front
        // in their own order.
        allItems.removeAll(pinnedItems);
        Collections.sort(allItems, comparator);
        allItems.addAll(0, pinnedItems);
    }

    public final void unpinItem(LauncherItem item) {
        // Re-sorting is needed only when the item was pinned, so it drops back into its sorted
        // place.
        if (pinnedItems.remove(item)) {
            sortItems();
        }

        recentItems = filterRecents(filteredRecents);
    }

    public final boolean isPinned(int position) {
        // Recent positions never count as pinned, even when their item is.
        return !isRecentPosition(position) && pinnedItems.contains(getItem(position));
    }

    public final boolean isRecentPosition(int position) {
        return position < getRecentCount();
    }

    public final int getRecentCount() {
        return recentItems.size();
    }

    public final boolean isPinnedItem(LauncherItem item, int position) {
        return !isRecentPosition(position) && pinnedItems.contains(item);
    }

    public final void restoreFromHistory(LauncherHistoryManager history) {
        filteredRecents = new ArrayList();
        recentItems = new ArrayList();
        if (history != null) {
            List historyCopy = history.history;
            Preconditions.checkArgument(true, "limit is negative");
            // Only the five newest history entries are considered, and those whose item has left
            // allItems are skipped.
            Iterable filteredHistoryCopy = Iterables.limit(historyCopy, 5);

            Iterator filteredHistoryCopyIterator = filteredHistoryCopy.iterator();

            while (filteredHistoryCopyIterator.hasNext()) {
                Object item = filteredHistoryCopyIterator.next();
                RecentEntry entry = (RecentEntry) item;

                if (allItems.contains(entry.item)) {
                    filteredRecents.add(entry);
                }
            }
            recentItems = filterRecents(filteredRecents);
        }
    }

    public LauncherDataSet(LauncherDataSet other) {
        comparator = new AppComparator(Locale.getDefault(), 1);
        recentItems = new ArrayList();
        filteredRecents = new ArrayList();
        allItems = new ArrayList();
        pinnedItems = new ArrayList();
        // Copies are shallow: the new lists hold the same items, and orderStore is shared.
        filteredRecents = new ArrayList(other.filteredRecents);
        recentItems = new ArrayList(other.recentItems);
        allItems = new ArrayList(other.allItems);
        pinnedItems = new ArrayList(other.pinnedItems);
        orderStore = other.orderStore;
    }
}
