package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * The smart-device bootstrap side of an account sync: it takes the accounts the phone offers and
 * the bootstrap bytes relayed over the sync channel. The bytes go to writer, which exists only
 * while a device-to-device transfer service has taken the session; this watch has none, so
 * startBootstrap only records the request and payloads are dropped with a log line.
 */
public final class BootstrapSession implements Closeable {
    private final String logPrefix;
    public BytesWriter writer;
    private final List accounts = new ArrayList();
    private MultiTargetHolder callback;

    public BootstrapSession() {
        logPrefix = LogUtil.describe(this);
    }

    public final void startBootstrap(List bootstrapAccounts, MultiTargetHolder callback) {
        log("startBootstrap, accounts: %d", bootstrapAccounts.size());
        synchronized (this) {
            accounts.clear();
            accounts.addAll(bootstrapAccounts);
            this.callback = callback;
        }
        log("no device-to-device transfer service, bootstrap not started");
    }

    public final void log(String format, Object... args) {
        LogUtil.debugWithPrefix("BootstrapSession", logPrefix, format, args);
    }

    @Override
    public final synchronized void close() {
        log("close");
        accounts.clear();
        callback = null;
        if (writer != null) {
            try {
                writer.close();
            } catch (java.io.IOException e) {
                log("Error closing writer: %s", e.getMessage());
            }
            writer = null;
        }
    }
}
