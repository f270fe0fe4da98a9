/*
 * StreamModel in which every mutator and dump2 does nothing. Every item-set query throws a
 * NullPointerException through throw null instead of returning a set. Such a model absorbs
 * changes, but any code that reads item sets from it fails at once.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableSet;

public final class NoOpStreamChanges implements StreamModel {
    /**
     * Added, updated, removed and cleared items are all discarded, so this model keeps no state at
     * all.
     */
    @Override // unnamed.StreamModel
    public final void addItem(StreamItem streamItem) {
    }

    @Override // unnamed.StreamModel
    public final void addTopLevelItem(TopLevelStreamItem topLevelStreamItem) {
    }

    @Override // unnamed.StreamModel
    public final void clear() {
    }

    @Override // unnamed.StreamModel
    public final void removeItem(StreamItemIdAndRevision streamItemIdAndRevision) {
    }

    @Override // unnamed.StreamModel
    public final void updateItem(StreamItem streamItem) {
    }

    @Override // unnamed.StreamModel
    public final void updateTopLevelItem(TopLevelStreamItem topLevelStreamItem) {
    }

    /**
     * Marking an item as seen is likewise ignored.
     */
    @Override // unnamed.StreamModel
    public final void markSeen(StreamItem streamItem) {
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getPendingItems() {
        // This query and the six after it throw rather than return a set. Callers must not ask
        // this model for pending, all, dismissed, unanimated, visible, high-priority or unseen
        // items.
        throw null;
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getAllItems() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getDismissedItems() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getItemsWithoutAnimation() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getVisibleItems(boolean includeChildren) {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getHighPriorityItems(boolean includeChildren) {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final ImmutableSet getUnseenItems(boolean includeChildren) {
        throw null;
    }

    /**
     * Dumping writes nothing to the printer.
     */
    @Override // unnamed.StreamModel
    public final void dump2(IndentingPrinter indentingPrinter) {
    }
}
