/*
 * When a model is attached, copies its counts into the shared hub: unreadCount becomes
 * pendingCount, firstItemUnread becomes paused and the size of topItemList becomes activeCount.
 * The model must be a RevisionEvent.
 */
package unnamed;

public final class StreamChangeCounter implements StreamModelAware {

    public final StreamChangeHub controller;

    public StreamChangeCounter(StreamChangeHub streamChangeState) {
        this.controller = streamChangeState;
    }

    @Override
    public final void attachModel(StreamModel streamModel) {
        StreamChangeHub streamChangeState = this.controller;
        RevisionEvent revisionEvent = (RevisionEvent) streamModel;
        streamChangeState.pendingCount = revisionEvent.unreadCount;
        streamChangeState.paused = revisionEvent.firstItemUnread;
        streamChangeState.activeCount = revisionEvent.topItemList.size();
    }
}
