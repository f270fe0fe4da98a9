/*
 * Records which pending alert a revision tried to flush by copying a revision id and its number
 * onto the RevisionEvent passed to accept. Any other event type fails the cast.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class RevisionUpdate implements Callback2 {
    public final StreamItemIdAndRevision revision;
    public final Long pendingNumber;

    public RevisionUpdate(StreamItemIdAndRevision revision, Long pendingNumber) {
        this.revision = revision;
        this.pendingNumber = pendingNumber;
    }

    @Override
    public final void accept(Object event) {
        RevisionEvent event2 = (RevisionEvent)event;
        event2.pendingAlertRevision = this.revision;
        event2.pendingAlertRevisionNumber = this.pendingNumber;
    }
}
