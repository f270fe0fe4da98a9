package unnamed;

import com.google.android.gsf.GservicesValue;

/**
 * Where the news RPC goes: the server host, a server flag. Unset, the host is empty and the
 * request cannot reach a server.
 */
public final class JoviServerConfig {
    private static final GservicesValue<String> HOST = GservicesValue.value("jovi_server_host", "");

    private final String host;

    public JoviServerConfig(String host) {
        this.host = host;
    }

    /** The configuration as the server flags give it now. */
    public static JoviServerConfig fromFlags() {
        return new JoviServerConfig(HOST.get());
    }

    public String getHost() {
        return host;
    }
}
