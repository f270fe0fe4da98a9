package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.accountsync.AccountSyncError;
import com.google.android.clockwork.common.accountsync.Result$Builder;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the account sync connections of the sink service, one at a time. A lost connection is not
 * retried: it ends the sync with a "connection lost" result, and the stop callback stops the
 * service.
 */
public final class AccountSyncServiceController {
    public final ElapsedTimes clock;
    public final DefaultMinimalHandler handler;
    private final CompanionRelay relay;
    /** a is the sink service; its q() stops the service. */
    private final MultiTargetHolder stopCallback;
    /** a is the sink service, told when a transfer starts and completes; null on a source. */
    public final MultiTargetHolder transferListener;
    /** Holds null between a stop and the next start. */
    public final AtomicReference currentConnection = new AtomicReference(null);
    /** Each stopped connection is added here and kept. */
    private final List previousConnections = new ArrayList();
    public List results;
    private final String logPrefix;

    public final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            // A result set earlier is never overwritten.
            if (results == null) {
                Result$Builder builder = new Result$Builder();
                builder.errors = Arrays.asList(new AccountSyncError(1, 14, "AccountSyncSvcCtrl",
                        "connection lost", clock.now(), true, 0));
                setResults(Arrays.asList(builder.build()));
            }
            onConnectionStopped();
        }
    };

    public AccountSyncServiceController(ElapsedTimes clock, DefaultMinimalHandler handler,
            CompanionRelay relay, MultiTargetHolder stopCallback, MultiTargetHolder transferListener) {
        this.clock = clock;
        this.handler = handler;
        this.relay = relay;
        this.stopCallback = stopCallback;
        this.transferListener = transferListener;
        logPrefix = LogUtil.describe(this);
    }

    public final void start() {
        LogUtil.info("AccountSyncSvcCtrl", logPrefix.concat("start"));
        // Only one connection runs at a time.
        stopInternal();
        SyncConnection connection = new SyncConnection(clock, relay, this);
        // Published before start, so continueTransfer can reach the connection while it starts.
        currentConnection.set(connection);
        connection.start();
    }

    public final void continueTransfer() {
        SyncConnection connection = (SyncConnection) currentConnection.get();
        if (connection == null) {
            LogUtil.warn("AccountSyncSvcCtrl", "continueTransfer: currentConnection is null");
            return;
        }
        connection.continueTransfer();
    }

    public final void stop(String reason) {
        log("stop: %s", reason);
        stopInternal();
    }

    /** Drops the results; the controller may be started again afterwards. */
    public final void close() {
        log("close");
        stopInternal();
        results = null;
    }

    private void stopInternal() {
        // getAndSet makes a single caller take the connection, so each is stopped at most once.
        SyncConnection connection = (SyncConnection) currentConnection.getAndSet(null);
        if (connection != null) {
            previousConnections.add(connection);
            connection.stop();
        }
        handler.removeCallbacks(retryTask);
    }

    public final void setResults(List results) {
        this.results = results;
        log("setResult - num results: %d", results.size());
    }

    /** The current connection ended: the sink service stops. */
    public final void onConnectionStopped() {
        log("connect - onStopped");
        if (stopCallback != null) {
            stopCallback.q();
        }
    }

    public final void log(String format, Object... args) {
        LogUtil.debugWithPrefix("AccountSyncSvcCtrl", logPrefix, format, args);
    }
}
