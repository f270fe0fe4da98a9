package unnamed;

import android.support.v7.util.ListUpdateCallback;

/**
 * Merges consecutive updates of one type into a single range before passing them on. The caller
 * extends insertion and removal runs itself through the lastEvent fields; type 1 is an insertion,
 * 2 a removal, 3 a change, 0 nothing pending.
 */
public final class BatchingUpdateCallback {
    private final ListUpdateCallback wrapped;
    public int lastEventType;
    public int lastEventPosition = -1;
    public int lastEventCount = -1;

    public BatchingUpdateCallback(ListUpdateCallback wrapped) {
        this.wrapped = wrapped;
    }

    /** Sends the pending run, if any. */
    public final void flush() {
        switch (lastEventType) {
            case 1:
                wrapped.onInserted(lastEventPosition, lastEventCount);
                break;
            case 2:
                wrapped.onRemoved(lastEventPosition, lastEventCount);
                break;
            case 3:
                wrapped.onChanged(lastEventPosition, lastEventCount, null);
                break;
            default:
                break;
        }
        lastEventType = 0;
    }

    /** Moves are never merged. */
    public final void moveItem(int fromPosition, int toPosition) {
        flush();
        wrapped.onMoved(fromPosition, toPosition);
    }

    /** A change next to or inside the pending change run extends it. */
    public final void changeItem(int position) {
        if (lastEventType == 3 && position <= lastEventPosition + lastEventCount
                && position + 1 >= lastEventPosition) {
            int end = Math.max(lastEventPosition + lastEventCount, position + 1);
            lastEventPosition = Math.min(position, lastEventPosition);
            lastEventCount = end - lastEventPosition;
            return;
        }
        flush();
        lastEventPosition = position;
        lastEventCount = 1;
        lastEventType = 3;
    }
}
