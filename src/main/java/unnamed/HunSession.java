package unnamed;

import com.google.android.clockwork.home.hun.HeadsUpNotificationStreamAlerter;
import com.google.android.clockwork.stream.StreamManager;

/**
 * The heads-up mode's hold on the stream: while open, its alerter is the stream manager's default
 * alerter; closing removes it again.
 */
public class HunSession {
    private final StreamManager streamManager;
    public final HeadsUpNotificationStreamAlerter alerter;
    public boolean open;

    public HunSession(StreamManager streamManager, HeadsUpNotificationStreamAlerter alerter) {
        this.streamManager = streamManager;
        this.alerter = alerter;
    }

    public final void open() {
        streamManager.setDefaultAlerter(alerter);
        open = true;
    }

    public final void close() {
        if (!open) {
            return;
        }
        open = false;
        streamManager.setDefaultAlerter(null);
    }
}
