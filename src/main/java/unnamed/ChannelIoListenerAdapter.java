package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Kind 0 targets a ChannelIoProvider; any other kind targets a SyncConnection.
 */
public final class ChannelIoListenerAdapter implements ChannelIoListener {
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
                if (((SyncConnection) this.target).started) {
                    SyncConnection connection2 = (SyncConnection) this.target;
                    MultiTargetHolder ambientController = connection2.ambientController;
                    ((SyncConnectionManager) ambientController.a).log("connect - onError");
                    // Errors from a connection that is no longer the manager's current one are
                    // dropped.
                    if (connection2 != ((SyncConnectionManager) ambientController.a).currentConnection.get()) {
                        ((SyncConnectionManager) ambientController.a).log("Received onError for a different connection, ignoring");
                        return;
                    }
                    ((SyncConnectionManager) ambientController.a).handler.removeCallback(((SyncConnectionManager) ambientController.a).connectTask);
                    ((SyncConnectionManager) ambientController.a).handler.postDelayed2(((SyncConnectionManager) ambientController.a).connectTask, 0L);
                }
                return;
        }
    }

    @Override
    public final void onStateChanged(int state) {
        switch (this.kind) {
            case 0:
                ChannelIoProvider connection = (ChannelIoProvider) this.target;
                connection.logDebug("StreamListener.onStateChanged: %s", 1);
                // A state change while still active means the stream went away; it becomes error
                // 3, which closes the provider. After close, active is false and further changes
                // are ignored.
                if (((ChannelIoProvider) this.target).active) {
                    ChannelIoProvider connection2 = (ChannelIoProvider) this.target;
                    connection2.logDebug("stream disconnected while active, reporting error");
                    ((ChannelIoProvider) this.target).handleStreamError();
                    return;
                }
                return;
            default:
                ((SyncConnection) this.target).logMessage("onConnectionStateChanged. state: %d", state);
                // Only state 1 on a started connection triggers ambientController.b().
                if (((SyncConnection) this.target).started && state == 1) {
                    ((SyncConnection) this.target).ambientController.b();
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
