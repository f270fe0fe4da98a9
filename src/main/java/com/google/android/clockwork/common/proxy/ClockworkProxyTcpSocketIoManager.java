/*
 * Runs non-blocking socket I/O for the proxy through a NIO selector and hands each accepted, read,
 * written or closed socket channel to a Delegator that holds the protocol logic. All reads share
 * one 16 KB buffer, so the delegate must consume the bytes before the next read. Other threads
 * request closes with closeChannel, which queues the channel and wakes the selector so a blocked
 * select returns. The connecting and writing sets track channels by state.
 */
package com.google.android.clockwork.common.proxy;

import android.util.Log;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.Set;

public final class ClockworkProxyTcpSocketIoManager {
    public final Delegator delegator;
    public final Supplier duplexTcpFixEnabled;
    /**
     * Volatile, so a change made on one thread is seen by the thread that checks it.
     */
    public volatile boolean running;
    public Selector socketSelector;
    /**
     * Caps each read at 16384 bytes. The buffer is cleared and reused on every doRead.
     */
    private final ByteBuffer byteBuffer = ByteBuffer.allocate(16384);
    public final Set pendingCloseChannels = new HashSet();
    public final Set connectingChannels = new HashSet();
    public final Set writingChannels = new HashSet();
    public ServerSocketChannel listenChannel;

    /**
     * doWrite returns the number of bytes written. A return of zero makes the manager drop write
     * interest for that key.
     */
    public interface Delegator {
        void doAccept(SocketChannel socketChannel);

        void doClose(SocketChannel socketChannel);

        void doRead(SocketChannel socketChannel, ByteBuffer byteBuffer);

        int doWrite(SocketChannel socketChannel);
    }

    public ClockworkProxyTcpSocketIoManager(Delegator delegator, Supplier supplier) {
        this.delegator = delegator;
        this.duplexTcpFixEnabled = supplier;
    }

    /**
     * The key is cancelled first, so the selector stops reporting it. Socket channels go through
     * doClose, so the delegate is told. Any other channel, such as the listening server channel,
     * is closed directly, and a failure there is only logged.
     */
    public final void close(SelectionKey selectionKey) {
        selectionKey.cancel();
        SelectableChannel channel = selectionKey.channel();
        if (channel instanceof SocketChannel) {
            doClose((SocketChannel) selectionKey.channel());
        } else {
            try {
                channel.close();
            } catch (IOException e) {
                Log.e(
                        "ClockworkProxyTcp",
                        new StringBuilder(String.valueOf(String.valueOf(e)).length() + 36)
                                .append("Failed to close non-socket channel: ")
                                .append(e)
                                .toString());
            }
        }
    }

    /**
     * The set is locked because this is called from threads other than the selector's. Adding a
     * channel twice leaves a single entry. If the selector has not been created yet, the channel
     * is only queued.
     */
    public final void closeChannel(SocketChannel socketChannel) {
        synchronized (this.pendingCloseChannels) {
            this.pendingCloseChannels.add(socketChannel);
        }
        Selector selector = this.socketSelector;
        if (selector != null) {
            selector.wakeup();
        }
    }

    /**
     * The delegate is told before the socket is closed, so it still sees an open channel. An
     * IOException from close is logged and swallowed.
     */
    public final void doClose(SocketChannel socketChannel) {
        try {
            this.delegator.doClose(socketChannel);
            socketChannel.close();
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Closed channel");
            }
        } catch (IOException e) {
            Log.e(
                    "ClockworkProxyTcp",
                    new StringBuilder(String.valueOf(String.valueOf(e)).length() + 25)
                            .append("Failed to close channel: ")
                            .append(e)
                            .toString());
        }
    }

    /**
     * Returns the byte count, or -1 after closing the key at end of stream. Example: a read of 100
     * bytes followed by flip gives the delegate a buffer with position 0 and limit 100. A read of
     * 0 bytes still passes an empty buffer to the delegate.
     */
    public final int doRead(SelectionKey selectionKey) throws IOException {
        SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
        ByteBuffer byteBuffer = this.byteBuffer;
        ((Buffer) byteBuffer).clear();
        int read = socketChannel.read(this.byteBuffer);
        if (read == -1) {
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Channel has reached end-of-stream, closing...");
            }
            close(selectionKey);
            return -1;
        }
        ((Buffer) this.byteBuffer).flip();
        this.delegator.doRead(socketChannel, this.byteBuffer);
        if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
            Log.d("ClockworkProxyTcp", new StringBuilder(22).append("Read ").append(read).append(" bytes").toString());
        }
        return read;
    }

    public final int doWrite(SelectionKey selectionKey) {
        SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
        int doWrite = this.delegator.doWrite(socketChannel);
        if (doWrite == 0) {
            // -5 is ~4, and 4 is SelectionKey.OP_WRITE. For example, interest 5 (read and write)
            // becomes 1 (read only), so the selector stops waking this channel for writes until
            // write interest is set again.
            selectionKey.interestOps(selectionKey.interestOps() & -5);
        }
        if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
            if (doWrite != 0) {
                Log.d("ClockworkProxyTcp", new StringBuilder(23).append("Wrote ").append(doWrite).append(" bytes").toString());
            } else {
                Log.d("ClockworkProxyTcp", "No bytes written: losing interest in channel writeability");
            }
        }
        return doWrite;
    }
}
