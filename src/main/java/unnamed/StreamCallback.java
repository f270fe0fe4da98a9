/*
 * Passes completion events from a StreamReader or StreamWriter to the owning reader's or writer's
 * ChannelIoListener. The listener is read at call time, so one cleared by close() silences further
 * events. An error becomes onError(3) and a finished stream becomes onStateChanged(1). Kind 1 only
 * logs when it finishes, and its onError takes the writer branch.
 */
package unnamed;

/**
 * Kind 0 serves a ProtoStreamReader, any other kind a ProtoStreamWriter. Kind 1, a SyncSession's,
 * is in StreamCallbackOrphans.
 */
public final class StreamCallback implements StreamCompletionCallback {
    private final int kind;
    final Object target;

    @Override
    public final void onError() {
        switch (this.kind) {
            case 0:
                ChannelIoListener listener = ((ProtoStreamReader) this.target).listener;
                if (listener != null) {
                    listener.onError(3);
                    return;
                } else {
                    return;
                }
            default:
                // get listener
                ChannelIoListener listener_1 = ((ProtoStreamWriter) this.target).listener;
                if (listener_1 != null) {
                    // call error
                    listener_1.onError(3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        Integer state;
        if (this.kind != 0) {
            if (this.kind != 1) {
                state = WearUtils.getDefaultVersion();
                ChannelIoListener writerListener = ((ProtoStreamWriter) this.target).listener;
                if (writerListener != null) {
                    state.intValue();
                    writerListener.onStateChanged(1);
                }
            } else {
                // Kind 1 logs and notifies no listener.
                LogUtil.debugLoggableFormat("SmartDeviceAgent", "Stream state changed: %d", 2);
            }
        } else {
            LogUtil.debugFormat("ProtoStreamReader", "onStreamStateChanged - state: %d", 2);
            state = WearUtils.getDefaultVersion();
            ChannelIoListener listener = ((ProtoStreamReader) this.target).listener;
            if (listener != null) {
                state.intValue();
                listener.onStateChanged(1);
            }
        }
    }

    public StreamCallback(ProtoStreamReader reader, int n) {
        this.kind = n;
        this.target = reader;
    }

    public StreamCallback(ProtoStreamWriter protoStreamWriter, int n) {
        this.kind = n;
        this.target = protoStreamWriter;
    }
}
