package unnamed;

import java.util.concurrent.Callable;

/** Connects a SettingsClient on its executor; the result is the connected phone's node id, or null. */
public final class ClientCallable implements Callable<String> {
    private final SettingsClient client;
    private final String tag;

    public ClientCallable(SettingsClient client, String tag) {
        this.client = client;
        this.tag = tag;
    }

    @Override
    public final String call() {
        String nodeId = client.connect();
        Logger.log(tag, "connect: %s", nodeId == null ? "no phone connected" : nodeId);
        return nodeId;
    }
}
