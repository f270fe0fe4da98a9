package com.google.android.clockwork.proxy;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Callbacks made by ClockworkProxyTcpSocketIoManager. doRead's buffer is reused after the call
 * returns. A doWrite returning 0 removes write interest.
 */
public interface ClockworkProxyTcpSocketIoManager$Delegator {
    /**
     * Called when a new connection is established.
     */
    void doAccept(SocketChannel channel);

    /**
     * Called before a channel is closed.
     */
    void doClose(SocketChannel channel);

    /**
     * Called when there are bytes to be read from the channel.
     */
    void doRead(SocketChannel channel, ByteBuffer bytes);

    /**
     * Called when pending bytes should be written to the channel.
     * @return the number of bytes written.
     */
    int doWrite(SocketChannel channel);
}
