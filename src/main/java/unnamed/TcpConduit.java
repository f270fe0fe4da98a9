/*
 * State of one proxied stream between a local socket and a node: the channel, the node and stream
 * ids, a queue of outgoing buffers, byte and sequence counters, and a flag for whether the node
 * side has closed. ProxyController reads and updates it in its read, write and close callbacks,
 * and ProxyHandler sets the flag when a node disconnects.
 */
package unnamed;

import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TcpConduit
{


    public long bytesSent;
    public long bytesReceived;
    /**
     * Atomic so that a close marked by ProxyHandler is seen by ProxyController.write and close.
     */
    private final AtomicBoolean sourceNodeClosed = new AtomicBoolean(false);

    /**
     * ByteBuffers are written to the socket in FIFO order, and the head may be partly written.
     * Lock on this list when touching it.
     */
    public final LinkedList pendingWrites;
    public final int streamId;
    public final SocketChannel channel;
    public final String nodeId;
    public long lastReceivedSeqNum;
    public long lastSentSeqNum;

    public TcpConduit(SocketChannel socketchannel, String s, int i)
    {
        pendingWrites = new LinkedList();
        channel = socketchannel;
        nodeId = s;
        streamId = i;
        // -1 means nothing has been sent or received yet. ProxyController.read turns the first
        // send into sequence number 0.
        lastReceivedSeqNum = -1L;
        lastSentSeqNum = -1L;
        bytesSent = 0L;
        bytesReceived = 0L;
    }

    public final void markSourceClosed()
    {
        sourceNodeClosed.set(true);
    }

    public final boolean isSourceClosed()
    {
        return sourceNodeClosed.get();
    }

    public final boolean hasPendingWrites()
    {
        synchronized(pendingWrites)
        {
            return !pendingWrites.isEmpty();
        }
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("ClockworkProxyTcpConduit[");
        String s = String.valueOf("streamId=");
        StringBuilder stringbuilder1 = stringbuilder.append(s).append(streamId).append(", ");
        String s1 = String.valueOf("sent=");
        StringBuilder stringbuilder2 = stringbuilder1.append(s1).append(bytesSent).append(", ");
        String s2 = String.valueOf("recieved=");
        StringBuilder stringbuilder3 = stringbuilder2.append(s2).append(bytesReceived).append(", ");
        String s3 = String.valueOf("lastReceivedSeqNum=");
        StringBuilder stringbuilder4 = stringbuilder3.append(s3).append(lastReceivedSeqNum).append(", ");
        String s4 = String.valueOf("lastSentSeqNum=");
        StringBuilder stringbuilder5 = stringbuilder4.append(s4).append(lastSentSeqNum).append(", ");
        String s5 = String.valueOf("sourceNodeClosed=");
        StringBuilder stringbuilder6 = stringbuilder5.append(s5).append(sourceNodeClosed).append(", ");
        String s6 = String.valueOf("socket=");
        StringBuilder stringbuilder7 = stringbuilder6.append(s6);
        Object obj;
        // A null channel prints as null instead of throwing.
        if(channel == null)
            obj = null;
        else
            obj = channel.socket();
        return stringbuilder7.append(obj).append("]").toString();
    }
}
