package unnamed;

import com.google.android.clockwork.home.hun.HeadsUpNotificationStreamAlerter;
import com.google.android.clockwork.stream.StreamManager;

/** The remote mode's hold on the stream; it installs and removes its alerter like HunSession. */
public final class RemoteSession extends HunSession {
    public RemoteSession(StreamManager streamManager, HeadsUpNotificationStreamAlerter alerter) {
        super(streamManager, alerter);
    }
}
