/*
 * Runs the TCP select loop for the proxy's I/O manager until its running flag is cleared. Each
 * pass blocks in select, finishes pending connects, accepts and registers new sockets, and hands
 * readable or writable keys to the manager. After the key pass it applies queued connects, writes
 * and closes. On exit it closes every channel except the listening one, which doStopService closes
 * after joining this thread. A duplex flag chooses between serving one operation per key and
 * serving both read and write on the same key.
 */
package com.google.android.clockwork.proxy;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/** A thread that runs the select loop of the TCP serving socket. */
public final class ClockworkProxyTcpThread extends Thread {
  private static final String TAG = "ClockworkProxy";
  private static final String TAG_TCP = "ClockworkProxyTcp";

  private final ClockworkProxy proxy;

  public ClockworkProxyTcpThread(ClockworkProxy proxy, String name) {
    super(name);
    this.proxy = proxy;
  }

  @Override
  public void run() {
    try {
      ClockworkProxyTcpSocketIoManager ioManager = proxy.clockworkProxyTcpSocketIoManager;

      if (Log.isLoggable(TAG_TCP, Log.DEBUG)) {
        Log.d(TAG_TCP, "Tcp relaying thread started, entering into select loop");
      }

      while (ioManager.running) {
        long startTime = SystemClock.elapsedRealtime();
        // Blocks until a key is ready or wakeup is called, which is how doStopService ends the
        // loop after clearing running.
        ioManager.socketSelector.select();
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;

        boolean pending = false;
        Iterator<SelectionKey> iterator = ioManager.socketSelector.selectedKeys().iterator();

        while (iterator.hasNext()) {
          SelectionKey key = iterator.next();

          // Ignore invalid keys.
          if (!key.isValid()) {
            iterator.remove();
            continue;
          }

          try {
            if (key.isConnectable()) {
              SocketChannel channel = (SocketChannel) key.channel();
              if (channel.finishConnect()) {
                // A completed connect swaps OP_CONNECT for OP_READ and keeps the other interest
                // bits, so CONNECT|WRITE becomes READ|WRITE.
                key.interestOps(
                    (key.interestOps() & ~SelectionKey.OP_CONNECT) | SelectionKey.OP_READ);
                if (Log.isLoggable(TAG_TCP, Log.DEBUG)) {
                  Log.d(TAG_TCP, "Channel connected");
                }
              } else {
                ioManager.close(key);
              }
              pending = true;
              iterator.remove();
              continue;
            }

            if (key.isAcceptable()) {
              // Accept connections and register.
              ServerSocketChannel serverChannel = (ServerSocketChannel) key.channel();
              SocketChannel channel = serverChannel.accept();
              try {
                // Accepted sockets are made non-blocking, as the selector requires, with Nagle
                // disabled and read interest set; if setup fails, the socket is closed before the
                // delegator ever sees it.
                channel.configureBlocking(false);
                channel.socket().setTcpNoDelay(true);
                channel.register(ioManager.socketSelector, SelectionKey.OP_READ);
              } catch (IOException setupError) {
                Log.e(TAG_TCP, "Error setting up accepted channel", setupError);
                try {
                  channel.close();
                } catch (IOException closeError) {
                  Log.e(TAG_TCP, "Error closing accepted channel", closeError);
                }
                iterator.remove();
                continue;
              }
              ioManager.delegator.doAccept(channel);
              pending = true;
              if (Log.isLoggable(TAG_TCP, Log.DEBUG)) {
                Log.d(TAG_TCP, "Accepted connection");
              }
              iterator.remove();
              continue;
            }

            // With the flag off, a key that is both readable and writable is only read in this
            // pass.
            if (!((Boolean) ioManager.duplexTcpFixEnabled.get())) {
              if (key.isReadable()) {
                // A key whose call returns non-zero stays in the selected set and is iterated
                // again on the next pass.
                if (ioManager.doRead(key) == 0) {
                  iterator.remove();
                }
                pending = true;
              } else if (key.isWritable()) {
                if (ioManager.doWrite(key) == 0) {
                  iterator.remove();
                }
                pending = true;
              } else {
                iterator.remove();
              }
            } else if (key.isReadable() || key.isWritable()) {
              // Serve both the write and the read ready on the same key.
              boolean removeKey = false;

              // Write runs before read, and the key leaves the selected set if either call returns
              // 0.
              if (key.isWritable()) {
                if (ioManager.doWrite(key) == 0) {
                  removeKey = true;
                }
              }

              if (key.isReadable()) {
                if (ioManager.doRead(key) == 0) {
                  removeKey = true;
                }
              }

              if (removeKey) {
                iterator.remove();
              }

              pending = true;

            } else {
              // No recognized operation, just drop the key.
              iterator.remove();
            }
          } catch (IOException ex) {
            Log.e(TAG_TCP, "Error during operating socket channels", ex);
            // An I/O error closes only this key, and the loop goes on with the next one.
            ioManager.close(key);
          }
        }

        // Register pending changes.
        pending |= ioManager.registerConnectingChannels();
        pending |= ioManager.registerWritingChannels();
        pending |= ioManager.closePendingChannels();

        if (Log.isLoggable(TAG_TCP, Log.DEBUG)) {
          if (!pending) {
            int numSockets = ioManager.socketSelector.keys().size();
            Log.d(TAG_TCP, "Select completed in " + elapsedTime + " ms and resulted in no work "
                    + "performed " + numSockets);
          } else {
            // Selection completed.
            Log.d(TAG_TCP, "Select completed in " + elapsedTime + " ms");
          }
        }
      }

      // Close all sockets except the listening one.
      ServerSocketChannel listenChannel = ioManager.listenChannel;
      // Runs after running is cleared and closes each remaining open client channel.
      for (SelectionKey key : ioManager.socketSelector.keys()) {
        if (key.channel() != listenChannel && key.channel().isOpen()) {
          ioManager.close(key);
        }
      }

      if (Log.isLoggable(TAG_TCP, Log.DEBUG)) {
        Log.d(TAG_TCP, "Loop exited");
      }
    } catch (IOException ex) {
      // An IOException anywhere in the loop, including from select, ends the thread, and the loop
      // does not resume.
      Log.e(TAG, "Clockwork proxy TCP serving thread stopped due to exception", ex);
    }
  }
}
