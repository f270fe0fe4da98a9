package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Sends byte payloads to a node: a one-way message, or a request whose future carries the reply. */
public interface MessageSender {
    ListenableFuture putMessage(String nodeId, String path, byte[] data);

    ListenableFuture sendMessage(String nodeId, String path, byte[] data);
}
