/*
 * Defers sending one message. The constructor captures the receiver, path, node id and payload.
 * Each get() call fetches a MessageSender from the receiver's connectionProvider and returns the
 * result of sendMessage, so the send happens only when get() runs, and once more on every further
 * call.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MessageSendSupplier implements Supplier {
    public final String nodeId;
    public final LockScreenChangeReceiver factory;
    public final String path;
    public final byte[] payload;

    @Override
    public final Object get() {
        LockScreenChangeReceiver factory = this.factory;
        String path = this.path;
        String nodeId = this.nodeId;
        byte[] payload = this.payload;
        return ((MessageSender) factory.connectionProvider.get()).sendMessage(path, nodeId, payload);
    }

    public MessageSendSupplier(LockScreenChangeReceiver factory, String path, String nodeId, byte[] payload) {
        this.factory = factory;
        this.path = path;
        this.nodeId = nodeId;
        this.payload = payload;
    }
}
