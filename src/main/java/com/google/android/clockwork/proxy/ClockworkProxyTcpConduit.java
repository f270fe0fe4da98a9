/*
 * Holds one proxied socket connection: its channel, the node and stream it belongs to, byte and
 * sequence counters, a flag for the source node having closed, and a queue of outgoing
 * ByteBuffers. Data waits in buffers and is later flushed in order by writeNow, while
 * hasPendingWrites tells whether anything is left. Both methods lock on the queue itself.
 */
package com.google.android.clockwork.proxy;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An abstraction for a single duplex Socket Channel connection. Access to the buffers
 * collection is synchronized.
 */
public final class ClockworkProxyTcpConduit {
    public final SocketChannel channel;
    public final String sourceNodeId;
    public final int streamId;
    public long numBytesReceived;
    public long numBytesSent;
    /**
     * Atomic, so one thread can set the close flag and another can read it without taking the
     * buffers lock.
     */
    public final AtomicBoolean sourceNodeClosed = new AtomicBoolean(false);
    /**
     * Queue of ByteBuffers waiting to be written, oldest first. Code that adds to it should lock
     * on it, as writeNow does.
     */
    public final LinkedList buffers = new LinkedList();
    public long lastSentSeqNum;
    public long lastReceivedSeqNum;

    public ClockworkProxyTcpConduit(SocketChannel ch, String nodeId, int id) {
        this.channel = ch;
        this.sourceNodeId = nodeId;
        this.streamId = id;
        // Sequence numbers start at -1 and byte counts at 0 before any traffic.
        this.lastSentSeqNum = -1;
        this.lastReceivedSeqNum = -1;
        this.numBytesSent = 0;
        this.numBytesReceived = 0;
    }

    public final void setSourceNodeClosed() {
        sourceNodeClosed.set(true);
    }

    /**
     * Checks whether there are pending writes to be flushed out from this conduit.
     */
    public final boolean hasPendingWrites() {
        synchronized (buffers) {
            return !buffers.isEmpty();
        }
    }

    /**
     * Performs a synchronous write from the buffered queue. Returns the number of bytes written.
     */
    public final int writeNow() throws IOException {
        int bytesWritten = 0;
        synchronized (buffers) {
            while (!buffers.isEmpty()) {
                ByteBuffer buffer = (ByteBuffer) buffers.getFirst();
                // write advances the buffer's position, so a buffer written in parts resumes where
                // it stopped.
                int count = channel.write(buffer);
                bytesWritten += count;
                // A partial write means the channel takes no more for now. The rest stays at the
                // head for the next call, which keeps byte order; for example, with 10 bytes
                // queued and 6 accepted, the loop ends and returns 6 with 4 bytes left.
                if (buffer.hasRemaining()) {
                    break;
                } else {
                    buffers.removeFirst();
                }
            }
        }
        // Returns 0 when the queue was empty or the channel accepted nothing. An IOException
        // leaves the head buffer queued.
        return bytesWritten;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("ClockworkProxyTcpConduit[")
                .append("streamId=")
                .append(streamId)
                .append(", sent=")
                .append(numBytesSent)
                .append(", recieved=")
                .append(numBytesReceived)
                .append(", lastReceivedSeqNum=")
                .append(lastReceivedSeqNum)
                .append(", lastSentSeqNum=")
                .append(lastSentSeqNum)
                .append(", sourceNodeClosed=")
                .append(sourceNodeClosed)
                .append(", socket=")
                .append(channel != null ? channel.socket() : "null")
                .append("]")
                .toString();
    }

}
