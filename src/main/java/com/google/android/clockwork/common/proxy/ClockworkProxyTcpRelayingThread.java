/*
 * Runs a single-threaded NIO select loop that completes outbound connects, accepts inbound clients
 * and moves data for ready sockets through the I/O manager, until the manager's running flag is
 * cleared. Other threads never touch the selector directly: they queue channels in the manager's
 * connecting, writing and pending-close lists, and this thread drains those lists after each
 * select. When the loop ends, every open channel except the listening one is closed. An
 * IOException escaping select or registration ends the thread after logging.
 */
package com.google.android.clockwork.common.proxy;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The ClockworkProxy TCP relaying thread, which runs the select loop of {@link ClockworkProxyTcpSocketIoManager} */
final class ClockworkProxyTcpRelayingThread extends Thread {

  private static final String TCP_TAG = "ClockworkProxyTcp";

  final ClockworkProxy clockworkProxy;

  ClockworkProxyTcpRelayingThread(final ClockworkProxy clockworkProxy) {
    super("ClockworkProxyTcpRelayingThread");
    this.clockworkProxy = clockworkProxy;
  }

  @Override
  public void run() {
    try {
      ClockworkProxyTcpSocketIoManager ioManager = clockworkProxy.clockworkProxyTcpSocketIoManager;
      if (Log.isLoggable(TCP_TAG, Log.DEBUG)) {
        Log.d(TCP_TAG, "Tcp relaying thread started, entering into select loop");
      }
      while (ioManager.running) {
        long selectStart = SystemClock.elapsedRealtime();
        // Blocks until a key is ready or the selector is woken up, so queued channels are handled
        // only after select returns.
        ioManager.socketSelector.select();
        long selectDuration = SystemClock.elapsedRealtime() - selectStart;
        Iterator<SelectionKey> iterator = ioManager.socketSelector.selectedKeys().iterator();
        boolean workDone = false;
        // Keys are removed from the selected set once handled. A key left in it is visited again
        // after the next select.
        while (iterator.hasNext()) {
          SelectionKey key = iterator.next();
          if (!key.isValid()) {
            iterator.remove();
            continue;
          }
          try {
            if (key.isConnectable()) {
              // A false result means the connect is not complete, and the key is closed. On
              // success OP_CONNECT is swapped for OP_READ, keeping any other interest bits.
              if (!((SocketChannel) key.channel()).finishConnect()) {
                ioManager.close(key);
              } else {
                key.interestOps((key.interestOps() & ~SelectionKey.OP_CONNECT) | SelectionKey.OP_READ);
                if (Log.isLoggable(TCP_TAG, Log.DEBUG)) {
                  Log.d(TCP_TAG, "Channel connected");
                }
              }
              iterator.remove();
              workDone = true;
              continue;
            }
            if (key.isAcceptable()) {
              // Each accepted client is made non-blocking with Nagle disabled and watched for
              // reads before the delegator sees it. If that setup fails, the channel is closed and
              // never handed over.
              SocketChannel channel = ((ServerSocketChannel) key.channel()).accept();
              try {
                channel.configureBlocking(false);
                channel.socket().setTcpNoDelay(true);
                channel.register(ioManager.socketSelector, SelectionKey.OP_READ);
              } catch (IOException setupError) {
                Log.e(TCP_TAG, "Error setting up accepted channel", setupError);
                try {
                  channel.close();
                } catch (IOException closeError) {
                  Log.e(TCP_TAG, "Error closing accepted channel", closeError);
                }
                iterator.remove();
                continue;
              }
              ioManager.delegator.doAccept(channel);
              if (Log.isLoggable(TCP_TAG, Log.DEBUG)) {
                Log.d(TCP_TAG, "Accepted connection");
              }
              iterator.remove();
              workDone = true;
              continue;
            }
            // With the duplex fix on, a key that is both writable and readable is written first,
            // then read in the same pass. It leaves the selected set if either call returned 0.
            if ((Boolean) ioManager.duplexTcpFixEnabled.get()) {
              if (!key.isReadable() && !key.isWritable()) {
                iterator.remove();
                continue;
              }
              // Serve both directions of a duplex channel in the same pass
              boolean writeDone = key.isWritable() && ioManager.doWrite(key) == 0;
              if ((key.isReadable() && ioManager.doRead(key) == 0) || writeDone) {
                iterator.remove();
              }
              workDone = true;
              continue;
            }
            // Without the fix, a readable key is only read in this pass, even if it is also
            // writable.
            if (key.isReadable()) {
              if (ioManager.doRead(key) == 0) {
                iterator.remove();
              }
              workDone = true;
              continue;
            }
            if (key.isWritable()) {
              if (ioManager.doWrite(key) == 0) {
                iterator.remove();
              }
              workDone = true;
              continue;
            }
            iterator.remove();
          } catch (IOException ioe) {
            Log.e(TCP_TAG, "Error during operating socket channels", ioe);
            ioManager.close(key);
          }
        }

        List<SocketChannel> connecting = new ArrayList<>();
        // Each queue is copied and cleared under its own lock, so producers wait only for the
        // copy, not for registration or socket work.
        synchronized (ioManager.connectingChannels) {
          connecting.addAll(ioManager.connectingChannels);
          ioManager.connectingChannels.clear();
        }
        for (int i = 0; i < connecting.size(); i++) {
          // Registration runs here on the selecting thread, because register can block while
          // another thread is inside select.
          connecting.get(i).register(ioManager.socketSelector, SelectionKey.OP_CONNECT);
        }
        if (!connecting.isEmpty() && Log.isLoggable(TCP_TAG, Log.DEBUG)) {
          Log.d(TCP_TAG, "Registered " + connecting.size() + " connecting channels");
        }
        workDone |= !connecting.isEmpty();

        List<SocketChannel> writing = new ArrayList<>();
        synchronized (ioManager.writingChannels) {
          writing.addAll(ioManager.writingChannels);
          ioManager.writingChannels.clear();
        }
        for (int i = 0; i < writing.size(); i++) {
          SelectionKey key = writing.get(i).keyFor(ioManager.socketSelector);
          // Channels whose key is missing or cancelled are skipped, so a write request for a
          // closed channel has no effect.
          if (key != null && key.isValid()) {
            key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
          }
        }
        if (!writing.isEmpty() && Log.isLoggable(TCP_TAG, Log.DEBUG)) {
          Log.d(TCP_TAG, "Registered " + writing.size() + " writing channels");
        }
        workDone |= !writing.isEmpty();

        List<SocketChannel> closing = new ArrayList<>();
        synchronized (ioManager.pendingCloseChannels) {
          closing.addAll(ioManager.pendingCloseChannels);
          ioManager.pendingCloseChannels.clear();
        }
        for (int i = 0; i < closing.size(); i++) {
          // Closes requested from other threads take effect here, after the ready keys of this
          // pass are handled.
          ioManager.doClose(closing.get(i));
        }
        workDone |= !closing.isEmpty();

        if (Log.isLoggable(TCP_TAG, Log.DEBUG)) {
          // workDone only chooses the log line. The no-work line also prints the number of
          // registered keys.
          if (workDone) {
            Log.d(TCP_TAG, "Select completed in " + selectDuration + " ms");
          } else {
            Log.d(TCP_TAG,
                "Select completed in " + selectDuration
                    + " ms and resulted in no work performed "
                    + ioManager.socketSelector.keys().size());
          }
        }
      }

      // Close every channel except the listening one
      ServerSocketChannel listenChannel = ioManager.listenChannel;
      for (SelectionKey key : ioManager.socketSelector.keys()) {
        // The listening channel is left open, and channels already closed are skipped.
        if (key.channel() != listenChannel && key.channel().isOpen()) {
          ioManager.close(key);
        }
      }
      if (Log.isLoggable(TCP_TAG, Log.DEBUG)) {
        Log.d(TCP_TAG, "Loop exited");
      }
    } catch (IOException ioe) {
      Log.e(ClockworkProxy.TAG, "Clockwork proxy TCP serving thread stopped due to exception", ioe);
    }
  }
}
