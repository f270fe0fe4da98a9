package unnamed;

import com.google.android.clockwork.stream.bridger.Bridger;

/** Holds the bridger service's logger and the current bridger. */
public final class NotifBridgerConfig {
    /**
     * The one config of the bridger service per application, under the key NotifBridgerService.
     */
    public static final SingletonProvider LOGGER = new SingletonProvider(context -> new NotifBridgerConfig(), "NotifBridgerService");

    public Bridger bridger;
}
