/*
 * Runs a single-threaded NIO select loop for the proxy's TCP relay, using the state of the proxy's
 * ChannelSelector. It completes outbound connects, accepts inbound connections, and passes
 * readable and writable sockets to the selector's listener. Other threads queue work in three
 * synchronized lists: channels to register for connect, channels needing write interest, and
 * channels to close. The loop drains those lists after each select, so the register, interest and
 * close steps run on this thread. When running turns false, every remaining open key except the
 * server channel's is cancelled.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TcpRelayThread extends Thread {
    /**
     * Source of the ChannelSelector that run reads when it starts; set once in the constructor.
     */
    final ProxyController proxy;

    @Override
    public final void run() {
        try {
            ChannelSelector chSelector = this.proxy.channelSelector;
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Tcp relaying thread started, entering into select loop");
            }
            // running is checked once per pass. select blocks until a key is ready or the selector
            // is woken, so a stop takes effect only after select returns.
            while (chSelector.running) {
                boolean doneSomething;
                long stopTime;
                long startTime = SystemClock.elapsedRealtime();
                Selector selector = chSelector.selector;
                selector.select();
                stopTime = SystemClock.elapsedRealtime();
                // selectTime is used only for the debug log at the end of each pass.
                long selectTime = stopTime - startTime;
                Iterator it = chSelector.selector.selectedKeys().iterator();
                doneSomething = false;
                while (it.hasNext()) {
                    SelectionKey key = (SelectionKey) it.next();
                    // Cancelled or closed keys are simply dropped from the selected set.
                    if (!key.isValid()) {
                        it.remove();
                    } else {
                        try {
                            // In the connect branch, & -9 clears OP_CONNECT (8) and | 1 sets
                            // OP_READ, so a mask of 8 becomes 1. If finishConnect returns false,
                            // the connect has not completed, and the key is cancelled rather than
                            // waited on.
                            if (key.isConnectable()) {
                                if (!((SocketChannel) key.channel()).finishConnect()) {
                                    chSelector.cancelKey(key);
                                } else {
                                    // Stop waiting for connect and start waiting for reads.
                                    key.interestOps((key.interestOps() & -9) | 1);
                                    if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                                        Log.d("ClockworkProxyTcp", "Channel connected");
                                    }
                                }
                                it.remove();
                                doneSomething = true;
                            } else if (key.isAcceptable()) {
                                // Accepted sockets are made non-blocking, which register requires,
                                // and have Nagle disabled. They are registered for OP_READ (1)
                                // only, and the listener's doAccept is called only after that
                                // setup succeeds.
                                SocketChannel socketChannel = ((ServerSocketChannel) key.channel()).accept();
                                try {
                                    socketChannel.configureBlocking(false);
                                    socketChannel.socket().setTcpNoDelay(true);
                                    socketChannel.register(chSelector.selector, 1);
                                } catch (IOException setupError) {
                                    Log.e("ClockworkProxyTcp", "Error setting up accepted channel", setupError);
                                    try {
                                        socketChannel.close();
                                    } catch (IOException closeError) {
                                        Log.e("ClockworkProxyTcp", "Error closing accepted channel", closeError);
                                    }
                                    it.remove();
                                    continue;
                                }
                                chSelector.listener.doAccept(socketChannel);
                                if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                                    Log.d("ClockworkProxyTcp", "Accepted connection");
                                }
                                it.remove();
                                doneSomething = true;
                            } else {
                                ((Boolean) chSelector.factory.get()).booleanValue();
                                if (key.isReadable() || key.isWritable()) {
                                    // Writing is handled before reading for the same key. When the
                                    // listener writes 0 bytes, & -5 clears OP_WRITE (4), so
                                    // writability stops being reported until the channel is queued
                                    // in activeChannels again.
                                    boolean noBytesWritten = false;
                                    if (key.isWritable()) {
                                        SocketChannel channel = (SocketChannel) key.channel();
                                        int bytesWritten = chSelector.listener.write(channel);
                                        if (bytesWritten == 0) {
                                            key.interestOps(key.interestOps() & -5);
                                            noBytesWritten = true;
                                        }
                                        if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                                            if (bytesWritten == 0) {
                                                Log.d("ClockworkProxyTcp", "No bytes written: losing interest in channel writeability");
                                            } else {
                                                Log.d("ClockworkProxyTcp", TimerEvent.wrapInt(bytesWritten, "Wrote ", " bytes"));
                                            }
                                        }
                                    }
                                    boolean keyRemoved = false;
                                    if (key.isReadable()) {
                                        SocketChannel readableChannel = (SocketChannel) key.channel();
                                        ((Buffer) chSelector.readBuffer).clear();
                                        int bytesRead = readableChannel.read(chSelector.readBuffer);
                                        // A return of -1 means the peer closed its side, so the
                                        // key is cancelled.
                                        if (bytesRead == -1) {
                                            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                                                Log.d("ClockworkProxyTcp", "Channel has reached end-of-stream, closing...");
                                            }
                                            chSelector.cancelKey(key);
                                        } else {
                                            ((Buffer) chSelector.readBuffer).flip();
                                            chSelector.listener.read(readableChannel, chSelector.readBuffer);
                                            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                                                Log.d("ClockworkProxyTcp", TimerEvent.wrapInt(bytesRead, "Read ", " bytes"));
                                            }
                                            // A key that read data stays in the selected set and
                                            // is visited again on a later pass; it is removed only
                                            // when nothing was read.
                                            if (bytesRead == 0) {
                                                it.remove();
                                                keyRemoved = true;
                                            }
                                        }
                                    }
                                    // keyRemoved prevents a second it.remove for the same key,
                                    // which the iterator would reject with IllegalStateException.
                                    if (noBytesWritten && !keyRemoved) {
                                        it.remove();
                                    }
                                    doneSomething = true;
                                } else {
                                    it.remove();
                                }
                            }
                        } catch (IOException ioe) {
                            // An IOException on one key cancels only that key, and the loop
                            // carries on with the rest.
                            Log.e("ClockworkProxyTcp", "Error during operating socket channels", ioe);
                            chSelector.cancelKey(key);
                        }
                    }
                }
                // Each hand-off list is copied and cleared under its own lock, then processed from
                // the copy outside the lock, so producers are not held during register or close.
                List<SocketChannel> channelsToRegister = new ArrayList();
                synchronized (chSelector.pendingRegistrations) {
                    channelsToRegister.addAll(chSelector.pendingRegistrations);
                    chSelector.pendingRegistrations.clear();
                }
                int count = channelsToRegister.size();
                // Registering with 8 (OP_CONNECT) makes a later select report the connect
                // completion handled above.
                for (int i = 0; i < count; i++) {
                    ((SocketChannel) channelsToRegister.get(i)).register(chSelector.selector, 8);
                }
                if (!channelsToRegister.isEmpty() && Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                    Log.d("ClockworkProxyTcp", "Registered " + channelsToRegister.size() + " connecting channels");
                }
                doneSomething = !channelsToRegister.isEmpty() | doneSomething;
                List<SocketChannel> writingChannels = new ArrayList();
                synchronized (chSelector.activeChannels) {
                    writingChannels.addAll(chSelector.activeChannels);
                    chSelector.activeChannels.clear();
                }
                count = writingChannels.size();
                for (int i2 = 0; i2 < count; i2++) {
                    // keyFor is null for a channel never registered with this selector. Such
                    // channels, and channels with cancelled keys, are skipped, so their write
                    // request is dropped.
                    SelectionKey selKey = ((SocketChannel) writingChannels.get(i2)).keyFor(chSelector.selector);
                    if (selKey != null && selKey.isValid()) {
                        // Setting OP_WRITE (4) lets the next select report the channel as
                        // writable, which undoes the clearing done when a write moved 0 bytes.
                        selKey.interestOps(selKey.interestOps() | 4);
                    }
                }
                if (!writingChannels.isEmpty() && Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                    Log.d("ClockworkProxyTcp", "Registered " + writingChannels.size() + " writing channels");
                }
                doneSomething |= !writingChannels.isEmpty();
                List<SocketChannel> removedChannels = new ArrayList();
                synchronized (chSelector.channelsToClose) {
                    removedChannels.addAll(chSelector.channelsToClose);
                    chSelector.channelsToClose.clear();
                }
                // Each queued channel is closed through closeChannel on this thread.
                count = removedChannels.size();
                for (int i3 = 0; i3 < count; i3++) {
                    chSelector.closeChannel((SocketChannel) removedChannels.get(i3));
                }
                doneSomething |= !removedChannels.isEmpty();
                // doneSomething only selects which debug message is logged for this pass.
                if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                    if (doneSomething) {
                        Log.d("ClockworkProxyTcp", TimerEvent.wrapLong(selectTime, "Select completed in ", " ms"));
                    } else {
                        Log.d("ClockworkProxyTcp", "Select completed in " + selectTime + " ms and resulted in no work performed " + chSelector.selector.keys().size());
                    }
                }
            }
            // Runs after the loop ends: each key whose channel is still open and is not the server
            // channel is cancelled, and the server channel's key is left alone.
            ServerSocketChannel serverChannel = chSelector.serverChannel;
            for (SelectionKey cancellingKey : chSelector.selector.keys()) {
                if (cancellingKey.channel() != serverChannel && cancellingKey.channel().isOpen()) {
                    chSelector.cancelKey(cancellingKey);
                }
            }
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Loop exited");
            }
        } catch (IOException e) {
            Log.e("ClockworkProxy", "Clockwork proxy TCP serving thread stopped due to exception", e);
        }
    }

    /**
     * Sets the thread name and stores the controller. run reads its channelSelector only once the
     * thread starts, so it must be set by then.
     */
    public TcpRelayThread(ProxyController controller) {
        super("ClockworkProxyTcpRelayingThread");
        this.proxy = controller;
    }
}
