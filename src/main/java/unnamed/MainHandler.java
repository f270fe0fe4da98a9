/*
 * Routes messages posted to the main looper back into the stream adapter: code 0 carries a
 * StreamAlertInfo to apply, and any other code is only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainHandler extends Handler {
    private final StreamAdapter adapter;

    @Override
    public final void handleMessage(Message message) {
        StreamAdapter streamAdapter = this.adapter;
        // With a null adapter every message is dropped silently.
        if (streamAdapter != null) {
            switch (message.what) {
                case 0:
                    streamAdapter.applyStreamUpdates((StreamAlertInfo) message.obj);
                    return;
                default:
                    LogUtil.warn("StreamAdapter", TimerEvent.appendMessageWhat(message, "received unknown message: "));
                    return;
            }
        }
    }

    public MainHandler(StreamAdapter streamAdapter) {
        // Binding to the main looper lets applyStreamUpdates repost itself and run again on the UI
        // thread.
        super(Looper.getMainLooper());
        this.adapter = streamAdapter;
    }
}
