/*
 * Applies one of two revision-keyed updates to the stream store, chosen by kind. Kind 0 records
 * the revision as last alerted and last unpinned, then re-ranks the model; any other kind releases
 * deferred items up to that revision.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Iterator;

public final class RevisionOp implements Callback2 {
    private final int kind;
    public final long revision;
    public final WatchStreamManager manager;

    public RevisionOp(WatchStreamManager manager, long revision, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.revision = revision;
    }

    @Override
    public final void accept(Object model) {
        switch (kind) {
            case 0:
                {
                    WatchStreamManager localManager = this.manager;
                    long revision = this.revision;
                    StreamDbState db = localManager.store;
                    // The store's value is set before the frozen check, so it changes even when
                    // the event then throws.
                    db.lastAlertedRevision = revision;
                    // In this branch the model must be both a RevisionEvent and a StreamModel.
                    RevisionEvent event = (RevisionEvent) model;
                    if (event.frozen) {
                        throw new IllegalStateException("Attempted to mutate a frozen event");
                    } else {
                        event.lastUnpinnedRevision = revision;
                        db.updateRanking((StreamModel) model);
                        return;
                    }
                }
            default:
                {
                    WatchStreamManager localManager1 = this.manager;
                    long revision = this.revision;
                    Iterator<StreamItemIdAndRevision> it = localManager1.store.deferredItemIds.iterator();
                    while (it.hasNext()) {
                        StreamItemIdAndRevision unpinItem = (StreamItemIdAndRevision) it.next();
                        // Removal is inclusive. With revision 5 and deferred revisions 3, 5 and 7,
                        // the first two leave both the model and the list and 7 stays; the
                        // iterator's remove lets the list shrink during the loop.
                        if (unpinItem.revision <= revision) {
                            ((StreamModel) model).removeItem(unpinItem);
                            it.remove();
                        }
                    }
                    return;
                }
        }
    }
}
