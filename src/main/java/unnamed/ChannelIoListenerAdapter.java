/*
 * Routes ChannelIoListener callbacks to one of two targets, chosen by kind: kind 0 goes to a
 * ChannelIoProvider and any other kind to a SyncConnection. For a provider, any error, or a state
 * change while it is still active, becomes a stream error (code 3), which closes it. For a
 * connected SyncConnection, an error schedules the controller's retry task at once, but only if it
 * is still the controller's current connection. State 1 on a connected SyncConnection reports the
 * connection as stopped.
 */
package unnamed;

public final class ChannelIoListenerAdapter implements ChannelIoListener {
    /**
     * The casts below rely on this value matching the constructor that was used; a SyncConnection
     * given kind 0 would fail with ClassCastException.
     */
    private final int kind;
    final Object target;

    @Override
    public final void onError(int error) {
        switch (this.kind) {
            case 0:
                ChannelIoProvider connection = (ChannelIoProvider) this.target;
                connection.handleStreamError();
                return;
            default:
                ((SyncConnection) this.target).logMessage("onError. error: %d", Integer.valueOf(error));
                if (((SyncConnection) this.target).connected) {
                    SyncConnection connection2 = (SyncConnection) this.target;
                    AccountSyncServiceController serviceController = connection2.controller;
                    serviceController.log("connect - onError");
                    // An error from a connection that is no longer the controller's current one is
                    // dropped, so it cannot restart a newer connection.
                    if (connection2 != serviceController.currentConnection.get()) {
                        serviceController.log("Received onError for a different connection, ignoring");
                        return;
                    }
                    // Removing before posting leaves at most one retry pending, and the zero delay
                    // runs it on the handler's next turn instead of inline.
                    serviceController.handler.removeCallbacks(serviceController.retryTask);
                    serviceController.handler.postDelayed(serviceController.retryTask, 0L);
                }
                return;
        }
    }

    @Override
    public final void onStateChanged(int state) {
        switch (this.kind) {
            case 0:
                ChannelIoProvider connection = (ChannelIoProvider) this.target;
                connection.logDebug("StreamListener.onStateChanged: %s", state);
                // State changes that arrive while the provider is inactive are only logged and
                // never turned into errors.
                if (((ChannelIoProvider) this.target).active) {
                    ChannelIoProvider connection2 = (ChannelIoProvider) this.target;
                    connection2.logDebug("stream disconnected while active, reporting error");
                    ((ChannelIoProvider) this.target).handleStreamError();
                    return;
                }
                return;
            default:
                ((SyncConnection) this.target).logMessage("onConnectionStateChanged. state: %d", state);
                // Only state 1 on a started connection ends it.
                if (((SyncConnection) this.target).connected && state == 1) {
                    ((SyncConnection) this.target).controller.onConnectionStopped();
                    return;
                }
                return;
        }
    }

    public ChannelIoListenerAdapter(SyncConnection connection, int n) {
        this.kind = n;
        this.target = connection;
    }

    public ChannelIoListenerAdapter(ChannelIoProvider connection, int n) {
        this.kind = n;
        this.target = connection;
    }
}
