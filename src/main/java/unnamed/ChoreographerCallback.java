/*
 * Frame callback that, on each frame, passes the frame time in milliseconds to every live
 * SequenceFilter in its FrameDispatcher, purges null slots, and asks the dispatcher's scheduler
 * for another frame while any entries remain.
 */
package unnamed;

import android.view.Choreographer;

final class ChoreographerCallback implements Choreographer.FrameCallback {
    final FrameDispatcher owner;

    public ChoreographerCallback(FrameDispatcher frameDispatcher) {
        this.owner = frameDispatcher;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        FrameDispatcher frameDispatcher = this.owner;
        // size() is reread each pass, so entries appended during dispatch also run this frame;
        // null slots are skipped. 16,666,667 ns becomes 16 ms.
        for (int i = 0; i < frameDispatcher.callbacks.size(); i++) {
            SequenceFilter sequenceFilter = (SequenceFilter) frameDispatcher.callbacks.get(i);
            if (sequenceFilter != null) {
                sequenceFilter.accept(frameTimeNanos / 1000000);
            }
        }
        if (frameDispatcher.removalPending) {
            // Removing from the end keeps the indices not yet visited stable.
            for (int size = frameDispatcher.callbacks.size() - 1; size >= 0; size--) {
                if (frameDispatcher.callbacks.get(size) == null) {
                    frameDispatcher.callbacks.remove(size);
                }
            }
            frameDispatcher.removalPending = false;
        }
        if (frameDispatcher.callbacks.size() > 0) {
            frameDispatcher.scheduler.scheduleFrame();
        }
    }

    public final void scheduleFrame() {
        Choreographer.getInstance().postFrameCallback(this);
    }
}
