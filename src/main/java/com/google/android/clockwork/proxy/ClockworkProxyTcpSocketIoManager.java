package com.google.android.clockwork.proxy;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Peform the read and write operations on the SocketChannels
 */
public final class ClockworkProxyTcpSocketIoManager {

    // 16kb
    private static final int MAX_BUFFER_SIZE = 16384;

    private static final String TAG = "ClockworkProxyTcp";

    /**
     * Single read buffer reused for every channel. Its contents are overwritten on the next
     * doRead, so the delegator must copy any bytes it keeps.
     */
    private final ByteBuffer byteBuffer = ByteBuffer.allocate(MAX_BUFFER_SIZE);

    public final ClockworkProxyTcpSocketIoManager$Delegator delegator;
    public final Supplier duplexTcpFixEnabled;

    // Set of SocketChannel that are waiting for a close operation.
    private final Set pendingCloseChannels = new HashSet();

    // Set of SocketChannel that has just been connected and is waiting for registration.
    private final Set connectingChannels = new HashSet();

    // Set of SocketChannel that are waiting for write operation.
    public final Set writingChannels = new HashSet();

    public ServerSocketChannel listenChannel;
    public volatile boolean running;
    public Selector socketSelector;

    public ClockworkProxyTcpSocketIoManager(
            ClockworkProxyTcpSocketIoManager$Delegator delegator,
            Supplier duplexTcpFixEnabled) {
        this.delegator = delegator;
        this.duplexTcpFixEnabled = (Supplier) Preconditions.checkNotNull(
                duplexTcpFixEnabled);
    }

    /**
     * May be called from any thread. The close is only queued here. The selector thread does it
     * later in closePendingChannels.
     */
    public final void closeChannel(SocketChannel channel) {
        synchronized (pendingCloseChannels) {
            pendingCloseChannels.add(channel);
        }
        Selector socketSelector = this.socketSelector;
        if (socketSelector != null) {
            // Since no new events might happen, in order to wake up the looper in selector so that
            // we can update the channels.
            socketSelector.wakeup();
        }
    }

    /**
     * Takes a snapshot under the lock and closes outside it, so delegator callbacks never run
     * while the set is locked. Returns true if any channel was closed.
     */
    final boolean closePendingChannels() {
        List toClose = new ArrayList();
        synchronized (pendingCloseChannels) {
            toClose.addAll(pendingCloseChannels);
            pendingCloseChannels.clear();
        }

        for (int i = 0, n = toClose.size(); i < n; i++) {
            SocketChannel ch = (SocketChannel) toClose.get(i);
            doClose(ch);
        }

        return !toClose.isEmpty();
    }

    /**
     * Registers queued channels for OP_CONNECT on the selector thread, between selects. A channel
     * closed in the meantime makes register throw ClosedChannelException.
     */
    final boolean registerConnectingChannels() throws ClosedChannelException {
        List toRegister = new ArrayList();
        synchronized (connectingChannels) {
            toRegister.addAll(connectingChannels);
            connectingChannels.clear();
        }

        for (int i = 0, n = toRegister.size(); i < n; i++) {
            SocketChannel ch = (SocketChannel) toRegister.get(i);
            ch.register(socketSelector, SelectionKey.OP_CONNECT);
        }

        if (!toRegister.isEmpty() && Log.isLoggable(TAG, Log.DEBUG)) {
            int i = toRegister.size();
            Log.d(TAG, new StringBuilder(42).append("Registered ").append(i)
                    .append(" connecting channels").toString());
        }
        return !toRegister.isEmpty();
    }

    /**
     * Repeatedly register the channels which has been connected and needs
     * to to write on the selector's key. Once a channel is registered,
     * it should be removed from the list.
     */
    final boolean registerWritingChannels() {
        List toRegister = new ArrayList();
        synchronized (writingChannels) {
            toRegister.addAll(writingChannels);
            writingChannels.clear();
        }

        for (int i = 0, n = toRegister.size(); i < n; i++) {
            SocketChannel ch = (SocketChannel) toRegister.get(i);
            // A channel with no valid key, because it was closed or never registered, is dropped
            // here and not retried.
            SelectionKey key = (SelectionKey) ch.keyFor(socketSelector);
            if (key != null && key.isValid()) {
              // Append OP_WRITE to the interest set
              key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
            }
        }

        if (!toRegister.isEmpty() && Log.isLoggable(TAG, Log.DEBUG)) {
            int i = toRegister.size();
            Log.d(TAG, new StringBuilder(39).append("Registered ").append(i)
                    .append(" writing channels").toString());
        }

        return !toRegister.isEmpty();
    }

    /**
     * Returns the number of bytes read, or -1 if the channel has reached end-of-stream.
     */
    final int doRead(SelectionKey key) throws IOException {

        SocketChannel channel = (SocketChannel) key.channel();
        ((Buffer) byteBuffer).clear();
        int bytesReceived = channel.read(byteBuffer);
        if (bytesReceived == -1) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Channel has reached end-of-stream, closing...");
            }
            // End-of-stream cancels the key and closes the channel, through the delegator for
            // sockets.
            close(key);
        } else {
            ((Buffer) byteBuffer).flip();
            delegator.doRead(channel, byteBuffer);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, new StringBuilder(22).append("Read ").append(bytesReceived)
                        .append(" bytes").toString());
            }
        }
        return bytesReceived;
    }

    /**
     * Returns the number of bytes written.
     */
    final int doWrite(SelectionKey key) {
        SocketChannel channel = (SocketChannel) key.channel();
        int bytesWritten = delegator.doWrite(channel);
        // Dropping OP_WRITE stops the selector reporting an always-writable socket.
        // registerWritingChannels adds it back when new data is queued.
        if (bytesWritten == 0) {
            // We have no more data (in the buffer) to send so stop listening for
            // 'Ready to write' operations.
            key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            if (bytesWritten != 0) {
                Log.d(TAG, new StringBuilder(23).append("Wrote ").append(bytesWritten)
                        .append(" bytes").toString());
            } else {
                Log.d(TAG, "No bytes written: losing interest in channel writeability");
            }
        }
        return bytesWritten;
    }

    private final void doClose(SocketChannel ch) {
        try {
            // The delegator is told before the socket closes, so it can drop its stream mapping
            // first. Only the IOException from close is caught and logged.
            delegator.doClose(ch);
            ch.close();
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Closed channel");
            }
        } catch (IOException e) {
            String valueOf = String.valueOf(e);
            Log.e(TAG, new StringBuilder(25 + String.valueOf(valueOf).length())
                        .append("Failed to close channel: ").append(valueOf).toString());
        }
    }

    /**
     * Closes the channel if it's associated with a selection key.
     */
    final void close(SelectionKey key) {
        // Cancel first so the selector stops reporting this key, even if closing fails.
        key.cancel();

        SelectableChannel channel = (SelectableChannel) key.channel();
        if (channel instanceof SocketChannel) {
            doClose((SocketChannel) key.channel());
        } else {
            try {
                channel.close();
            } catch (IOException e) {
                String valueOf = String.valueOf(e);
                Log.e(TAG, new StringBuilder(36 + String.valueOf(valueOf).length())
                            .append("Failed to close non-socket channel: ").append(valueOf)
                            .toString());
            }
        }
    }
}
