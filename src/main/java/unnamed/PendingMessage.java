package unnamed;

import com.google.android.gms.wearable.MessageEvent;

/**
 * A message made on the watch itself and handled as if the companion had sent it: a test start,
 * or a stop queued until the settings service is bound. Its request id is 0 and data may be
 * null.
 */
public final class PendingMessage implements MessageEvent {
    private final String path;
    private final String sourceNodeId;
    private final byte[] data;

    public PendingMessage(String path, String sourceNodeId, byte[] data) {
        this.path = path;
        this.sourceNodeId = sourceNodeId;
        this.data = data;
    }

    @Override
    public final int getRequestId() {
        return 0;
    }

    @Override
    public final String getPath() {
        return path;
    }

    @Override
    public final byte[] getData() {
        return data;
    }

    @Override
    public final String getSourceNodeId() {
        return sourceNodeId;
    }
}
