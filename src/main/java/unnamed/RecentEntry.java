/*
 * Wraps one launcher item as a history entry that compares by that item.
 */
package unnamed;

import java.util.Objects;

public final class RecentEntry {
    public final LauncherItem item;

    public RecentEntry(LauncherItem launcherItem) {
        item = launcherItem;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof RecentEntry && Objects.equals(item, ((RecentEntry) obj).item);
    }

    @Override
    public final int hashCode() {
        // A null item throws NullPointerException here, unlike in equals.
        return item.hashCode();
    }
}
