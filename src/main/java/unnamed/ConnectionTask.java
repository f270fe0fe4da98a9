package unnamed;

import com.google.common.base.Preconditions;

/**
 * Operation that registers the connection and its accountable component with the shared
 * ComponentRegistry.
 */
public final class ConnectionTask implements Operation {

    public ConnectionTask(ConnectionInfo connectionInfo, AccountableComponent accountable) {
        Preconditions.checkNotNull(connectionInfo);
        this.connectionInfo = connectionInfo;
        this.accountable = accountable;
    }

    @Override
    public final void run() {
        ComponentRegistry.getInstance().register(this.connectionInfo, this.accountable);
    }

    private final ConnectionInfo connectionInfo;
    private final AccountableComponent accountable;
}
