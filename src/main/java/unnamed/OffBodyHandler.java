/*
 * Main-thread handler that holds the current listener, set by what 0, and delivers what 1 events
 * to it, recording each delivered event in a buffer read by CombinedOffBodyDetector.dumpState.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.CircularArray;

final class OffBodyHandler extends Handler {
    public final CircularArray eventBuffer;
    private final ElapsedTimes clock;
    private OffBodyListener callback;

    public OffBodyHandler(Looper looper, ElapsedTimes clock) {
        super(looper);
        // 15 is only the starting capacity; the size check in handleMessage keeps the contents at
        // 15.
        this.eventBuffer = new CircularArray(15);
        this.clock = clock;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                // A null obj clears the listener.
                this.callback = (OffBodyListener) message.obj;
                return;
            case 1:
                // Events arriving with no listener are neither delivered nor recorded.
                if (this.callback != null) {
                    boolean isOnBody = message.arg1 == 1;
                    this.callback.onOffBodyChanged(isOnBody);
                    // Keeps at most 15 events by removing the oldest before adding.
                    if (eventBuffer.size() == 15) {
                        // Drop the oldest event to keep the buffer bounded.
                        this.eventBuffer.popFirst();
                    }
                    // arg2 is the source and the timestamp comes from clock.getCreatedAt().
                    eventBuffer.addLast(new OnBodyEvent(isOnBody, message.arg2, clock.getCreatedAt()));
                    return;
                }
                return;
            default:
                // NOP
        }
    }
}
