package unnamed;

import com.google.android.clockwork.stream.bridger.Bridger;

/** Holds the bridger service's logger and the current bridger. */
public final class NotifBridgerConfig {
    /**
     * One shared logger for the bridger service, tagged NotifBridgerService in the BRIDGER group.
     */
    public static final Logger LOGGER = new Logger(LogGroup.BRIDGER, "NotifBridgerService");

    public Bridger bridger;
}
