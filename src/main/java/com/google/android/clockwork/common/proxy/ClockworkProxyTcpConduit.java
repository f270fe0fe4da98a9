/*
 * Records the state of one proxied TCP connection: the socket channel, the node and stream id it
 * serves, a queue of buffers waiting to be written, byte counters and the last sequence numbers.
 * The buffer queue is guarded by its own monitor, as hasPendingWrites shows. The closed flag is an
 * AtomicBoolean, so it can be set and read from different threads without a lock. toString gathers
 * all of this into one line for dumps and logs.
 */
package com.google.android.clockwork.common.proxy;

import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks state of an individual TCP connection. */
public final class ClockworkProxyTcpConduit {
    public final SocketChannel channel;
    public final String sourceNodeId;
    /**
     * hasPendingWrites synchronizes on this list, so code that adds or removes buffers needs the
     * same monitor for that answer to be consistent.
     */
    public final LinkedList buffers = new LinkedList();
    private final AtomicBoolean sourceNodeClosed = new AtomicBoolean(false);
    public final int streamId;
    public long numBytesSent = 0;
    public long numBytesReceived = 0;
    /**
     * Both sequence numbers start at -1, meaning no sequence number has been recorded in that
     * direction yet.
     */
    public long lastReceivedSeqNum = -1;
    public long lastSentSeqNum = -1;

    public ClockworkProxyTcpConduit(SocketChannel socketChannel, String str, int i) {
        this.channel = socketChannel;
        this.sourceNodeId = str;
        this.streamId = i;
    }

    public final boolean getSourceNodeClosed() {
        return sourceNodeClosed.get();
    }

    public final boolean hasPendingWrites() {
        boolean isEmpty;
        synchronized (this.buffers) {
            isEmpty = this.buffers.isEmpty();
        }
        return !isEmpty;
    }

    public final void setSourceNodeClosed() {
        sourceNodeClosed.set(true);
    }

    public final String toString() {
        SocketChannel channel = this.channel;
        StringBuilder sb = new StringBuilder("ClockworkProxyTcpConduit[");
        sb.append("streamId=");
        sb.append(this.streamId);
        sb.append(", sent=");
        sb.append(this.numBytesSent);
        sb.append(", recieved=");
        sb.append(this.numBytesReceived);
        sb.append(", lastReceivedSeqNum=");
        sb.append(this.lastReceivedSeqNum);
        sb.append(", lastSentSeqNum=");
        sb.append(this.lastSentSeqNum);
        sb.append(", sourceNodeClosed=");
        // The AtomicBoolean prints its current value, true or false.
        sb.append(this.sourceNodeClosed);
        sb.append(", socket=");
        // A null channel prints as "null" rather than throwing when the socket is read.
        sb.append(channel == null ? "null" : (Object) channel.socket());
        sb.append("]");
        return sb.toString();
    }
}
