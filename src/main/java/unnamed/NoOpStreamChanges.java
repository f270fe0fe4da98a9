package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

/**
 * Model that ignores every mutation. Each query throws NullPointerException via "throw null", so
 * it must never reach code that reads items.
 */
public final class NoOpStreamChanges implements StreamModel {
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

    @Override // unnamed.StreamModel
    public final void markSeen(StreamItem streamItem) {
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getPendingItems() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getAllItems() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getDismissedItems() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getItemsWithoutAnimation() {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getVisibleItems(boolean includeChildren) {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getHighPriorityItems(boolean includeChildren) {
        throw null;
    }

    @Override // unnamed.StreamModel
    public final OpenOptions getUnseenItems(boolean includeChildren) {
        throw null;
    }

    /**
     * Prints nothing.
     */
    @Override // unnamed.StreamModel
    public final void dump2(IndentingPrinter indentingPrinter) {
    }
}
