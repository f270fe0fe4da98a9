package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs when a call through a tile provider connection has finished: the call is no longer
 * counted, and once none is left the unbind is queued for the idle timeout. The next call
 * cancels the queued unbind (DeferredTask kind 3).
 */
public final class ConnectionIdleRelease implements Runnable {
    private final ProtoTilesConnection connection;

    public ConnectionIdleRelease(ProtoTilesConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        ProtoTilesConnection connection = this.connection;
        connection.attempts--;
        if (connection.attempts == 0) {
            connection.timeoutFuture = connection.scheduledExecutor.schedule(connection::unbind, ProtoTilesConnection.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        }
    }
}
