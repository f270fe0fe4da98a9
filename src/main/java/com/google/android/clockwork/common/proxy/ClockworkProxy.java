package com.google.android.clockwork.common.proxy;

import com.google.android.gms.wearable.internal.NodeApiImpl$GetConnectedNodesResultImpl;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.MessageApiImpl;
import com.google.android.gms.wearable.internal.NodeApiImpl;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ForwardingQueue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;

/**
 * Relays TCP streams between local socket channels and connected Wearable nodes over the
 * message API.
 */
public abstract class ClockworkProxy
    implements Dumpable,
        MessageApi.MessageListener,
        NodeApi.ConnectedNodesListener,
        ClockworkProxyTcpSocketIoManager.Delegator {

  protected static final String TAG = "ClockworkProxy";
  protected static final String THREAD_TAG = "ClockworkProxyController";

  /**
   * The service states of ClockworkProxy. The transition should follow the order of
   * {@code SERVICE_STOPPED} -> {@code SERVICE_TURNING_ON} -> {@code SERVICE_ON} ->
   * {@code SERVICE_TURNING_OFF}. The value of ClockworkProxy.serviceState is only modified by the
   * handler.
   */
  private static final int SERVICE_STOPPED = 0;
  private static final int SERVICE_TURNING_OFF = 1;
  private static final int SERVICE_TURNING_ON = 2;
  private static final int SERVICE_ON = 3;

  private static final int START_PROXY_SERVICE = 1;
  private static final int STOP_PROXY_SERVICE = 2;
  private static final int CHECK_PROXY_ENABLEMENT = 3;

  protected final Context context;
  /**
   * Written only on the handler thread; volatile so other threads see the current state.
   */
  public volatile int serviceState = SERVICE_STOPPED;

  /** The handler for the proxy, receives the requests to enable or disable the proxy. */
  public final ProxyHandler handler;

  /** Handler for input/output events on TCP sockets. */
  protected final ClockworkProxyTcpSocketIoManager clockworkProxyTcpSocketIoManager;

  /** The {@link Looper} of the controller thread that receives Proxy messages. */
  protected final Looper controllerLooper;

  /** Activity log of events for debugging. */
  public final EvictingQueue activityLog = new EvictingQueue();

  /** Map of the active streams, by channel and by node and stream id. */
  public final ClockworkProxyStreamsMap streamsMap = new ClockworkProxyStreamsMap();

  /**
   * Thread to process inbound and outbound TCP data and orchestrate client connections to the proxy
   * TCP server.
   */
  public Thread tcpServingThread;

  public ClockworkProxy(Context context, Supplier<Boolean> duplexTcpFixEnabled) {
    this.context = context;
    this.clockworkProxyTcpSocketIoManager = new ClockworkProxyTcpSocketIoManager(this,
        duplexTcpFixEnabled);

    // The thread must be started before its looper is read. Start, stop and node-change messages
    // all run on it, one at a time.
    HandlerThread handlerThread = new HandlerThread(THREAD_TAG);
    handlerThread.start();
    handler = new ProxyHandler(this, handlerThread.getLooper());
    controllerLooper = handler.getLooper();
  }

  public final void startProxyService() {
    logActivity("Send start request to handler thread by startProxyService");
    Message startProxyMessage = handler.obtainMessage(START_PROXY_SERVICE);
    handler.sendMessage(startProxyMessage);
  }

  public final void stopProxyService() {
    logActivity("Send stop request to handler thread by stopProxyService");
    Message stopProxyMessage = handler.obtainMessage(STOP_PROXY_SERVICE);
    handler.sendMessage(stopProxyMessage);
  }

  protected abstract void doStartService();

  protected void doStopService() {
    throw null;
  }

  // Disk reads are permitted while formatting the timestamp for this logging utility.
  @SuppressLint("SimpleDateFormat")
  protected final void logActivity(String description) {
    Log.d(TAG, description);
    StrictMode.ThreadPolicy threadPolicy = CwStrictMode.allowDiskReads();
    try {
      String dateTime =
          new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
      // Trim the length
      String msg = (dateTime + "  " + description).substring(0,
          Math.min(200, dateTime.length() + description.length() + 2));
      // The deque is not thread-safe, and logActivity runs on both calling threads and the handler
      // thread.
      synchronized (activityLog) {
        activityLog.add(msg);
      }
    } finally {
      // Restores the caller's StrictMode policy even if formatting or logging throws.
      CwStrictMode.restoreStrictMode(threadPolicy);
    }
  }

  @Override
  public void dumpState(IndentingPrintWriter ipw, boolean dumpAll) {
    throw null;
  }

  // == Streams with other nodes

  @Nullable
  private ClockworkProxyTcpConduit getStream(SocketChannel channel) {
    synchronized (streamsMap) {
      synchronized (streamsMap.lock) {
        return (ClockworkProxyTcpConduit) streamsMap.activeStreams.get(channel);
      }
    }
  }

  @Nullable
  protected final ClockworkProxyTcpConduit getStream(String sourceNodeId, int streamId) {
    synchronized (streamsMap) {
      synchronized (streamsMap.lock) {
        return (ClockworkProxyTcpConduit) streamsMap.idToStreams.get(
            ClockworkProxyStreamsMap.getKey(sourceNodeId, streamId));
      }
    }
  }

  /** Removes the stream of the closed {@code channel} and tells its node that it is closed. */
  @Override
  public final void doClose(SocketChannel channel) {
    ClockworkProxyTcpConduit stream;
    // Takes both locks in the same nesting order as getStream, so both maps are updated together.
    synchronized (streamsMap) {
      synchronized (streamsMap.lock) {
        stream = (ClockworkProxyTcpConduit) streamsMap.activeStreams.get(channel);
        if (stream != null) {
          streamsMap.activeStreams.remove(stream.channel);
          streamsMap.idToStreams.remove(
              ClockworkProxyStreamsMap.getKey(stream.sourceNodeId, stream.streamId));
        }
      }
    }

    if (stream != null) {
      // The close message goes to the node at most once. Setting the flag stops a repeat from
      // here, and lets the node-loss path skip sending to a node that is gone.
      if (!stream.getSourceNodeClosed()) {
        Log.d(TAG,
            "Closed TCP Stream " + stream.streamId
                + " for node [" + stream.sourceNodeId + "].");
        // Send close message to peer so the stream can also be closed
        sendCloseToNode(stream.sourceNodeId, stream.streamId);
        stream.setSourceNodeClosed();

      }
    }
  }

  /** Forwards the data read from {@code channel} in the {@code output} buffer to the node. */
  @Override
  public final void doRead(SocketChannel channel, ByteBuffer output) {
    ClockworkProxyTcpConduit stream = getStream(channel);
    if (stream != null) {
      int len = output.remaining();
      // Nothing to forward for an empty read
      if (len == 0) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "doRead: avoiding sending 0 bytes");
        }
        return;
      }
      byte[] data = new byte[len];
      output.get(data);
      // A negative lastSentSeqNum means nothing has been sent yet, so the first chunk gets 0 and
      // later ones count up (last 4 gives 5). The number only advances after a successful send.
      long seqNum = stream.lastSentSeqNum < 0 ? 0 : stream.lastSentSeqNum + 1;
      boolean success = sendTcpDataToNode(stream.sourceNodeId, 5,
          stream.streamId, data, seqNum);
      if (success) {
        stream.lastSentSeqNum = seqNum;
        stream.numBytesSent += len;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG,
              "doRead: forwarded TCP packets to node ["
                  + stream.sourceNodeId
                  + "] through stream "
                  + stream.streamId
                  + ", "
                  + len
                  + " bytes, "
                  + stream.numBytesSent
                  + " total"
                  + ", seqNum "
                  + seqNum);
        }
      } else {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG,
              "doRead: failed to forward TCP packets to node ["
                  + stream.sourceNodeId
                  + "] Closing stream "
                  + stream.streamId);
        }
        // When a send fails, the channel is closed instead of retried, so the stream never skips a
        // sequence number.
        clockworkProxyTcpSocketIoManager.closeChannel(stream.channel);
      }
    } else {
      Log.w(TAG, "doRead: unexpected inactive stream");
    }
  }

  /**
   * Writes the queued buffers of the stream to the indicated {@code socketChannel}.
   *
   * <p>Returns the number of bytes written, or -1 if the stream is unknown or writing failed.
   */
  @Override
  public final int doWrite(SocketChannel socketChannel) {
    int bytesWrittenInBytes = -1;
    ClockworkProxyTcpConduit stream = getStream(socketChannel);
    if (stream == null) {
      Log.w(TAG, "Ignoring write for invalid stream channel.");
      return bytesWrittenInBytes;
    }
    try {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG,
            "Writing now to stream " + stream.streamId
                + " for node [" + stream.sourceNodeId + "].");
      }

      synchronized (stream.buffers) {
        bytesWrittenInBytes = 0;
        // A partial write leaves bytes in the first buffer. The loop stops there so later buffers
        // cannot overtake it; the rest is written on a later call.
        while (!stream.buffers.isEmpty()) {
          ByteBuffer firstBuffer = (ByteBuffer) stream.buffers.getFirst();
          bytesWrittenInBytes += stream.channel.write(firstBuffer);

          // Check if the first buffer is done
          if (firstBuffer.hasRemaining()) {
            break;
          }
          stream.buffers.removeFirst();
        }
      }

      // The channel closes only when the node has closed and every queued buffer is written, so
      // data the node sent before closing still reaches the socket.
      if (!stream.hasPendingWrites() && stream.getSourceNodeClosed()) {
        Log.d(TAG, String.format("Closing Stream %d: the node [%s] closed and all"
                + " writes flushed.", stream.streamId, stream.sourceNodeId));
        clockworkProxyTcpSocketIoManager.closeChannel(socketChannel);
      }
    } catch (IOException ioe) {
      // Any write failure reports -1 and closes the channel, even if some bytes were already
      // written in this call.
      bytesWrittenInBytes = -1;
      Log.e(TAG,
          "Failed to write data to stream "
              + stream.streamId
              + " for node ["
              + stream.sourceNodeId
              + "].",
          ioe);
      clockworkProxyTcpSocketIoManager.closeChannel(socketChannel);
    }
    return bytesWrittenInBytes;
  }

  // == Node communication utility functions

  protected static DataMap makeTcpDataMap(int type, int streamId, byte[] data, long seqNum) {
    DataMap dataMap = new DataMap();
    dataMap.putInt("type", type);
    dataMap.putInt("streamid", streamId);
    dataMap.putLong("seqnum", seqNum);
    // Close messages pass null data, and their map has no "data" key.
    if (data != null) {
      dataMap.putByteArray("data", data);
    }
    return dataMap;
  }

  /**
   * Sends a message with byte data on the Wearable RPC path
   * {@link ClockworkProxyProtocol#PATH_RPC_WITH_FEATURE}.
   *
   * @param nodeId destination node id.
   * @param type the message type
   * @param streamId of stream associated with data.
   * @param data bytes of data (can be null)
   */
  private static boolean sendTcpDataToNode(String nodeId, int type, int streamId, byte[] data,
      long seqNum) {
    DataMap dataMap = makeTcpDataMap(type, streamId, data, seqNum);
    return sendToNode(nodeId, dataMap);
  }

  protected final static void sendCloseToNode(String nodeId, int streamId) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Sending close message to node [" + nodeId + "] stream " + streamId);
    }
    // Type 4 with no data and sequence number 0 is the close message for the stream.
    sendTcpDataToNode(nodeId, 4, streamId, null, 0L);
  }

  /** Sends a message to remote node */
  public static boolean sendToNode(final String nodeId, DataMap dataMap) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "sendToNode [" + nodeId + "]");
    }

    MessageApiImpl.SendMessageResultImpl result =
        (MessageApiImpl.SendMessageResultImpl) WearableHost.await(MessageApiImpl.sendMessage(
            WearableHost.getSharedClient(),
            nodeId,
            ClockworkProxyProtocol.PATH_RPC_WITH_FEATURE,
            dataMap.toByteArray()));

    // A failed status is logged with the message type and reported as false; it is not thrown.
    if (!result.status.isSuccess()) {
      int type = dataMap.getInt("type");
      Log.w(TAG, "Exception sendToNode [" + nodeId + "]: type " + type + ": "
          + result.status);
      return false;
    }
    return true;
  }

  /**
   * Queue that evicts the least-recently-added elements. Useful for log-buffers where
   * we want O(1) behavior for insertion.
   */
  public static final class EvictingQueue extends ForwardingQueue<Object> {

    private final Queue<Object> delegate;
    private static final int MAX_SIZE = 100;

    public EvictingQueue() {
      delegate = new ArrayDeque<>();
    }

    @Override
    public boolean add(Object element) {
      Preconditions.checkNotNull(element); // check before removing
      // Once 100 entries are held, the oldest is dropped before adding. The null check comes first
      // so a rejected add does not evict anything.
      if (this.size() == MAX_SIZE) {
        this.delegate.remove();
      }
      this.delegate.add(element);
      return true;
    }

    @Override
    protected Queue<Object> delegate() {
      return delegate;
    }
  }

  /** Handles proxy start and stop requests, enablement checks and node state changes. */
  public static final class ProxyHandler extends Handler {
    final ClockworkProxy clockworkProxy;

    public ProxyHandler(ClockworkProxy clockworkProxy, Looper looper) {
      super(looper);
      this.clockworkProxy = clockworkProxy;
    }

    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
        case 1:
          // States 3 and 2 are SERVICE_ON and SERVICE_TURNING_ON. Start is accepted only from
          // stopped or turning off. All transitions run serially on the handler thread.
          if (clockworkProxy.serviceState == 3
              || clockworkProxy.serviceState == 2) {
            clockworkProxy.logActivity(
                "Received start proxy service request but service is not stopped/stopping yet. Exit...");
            return;
          }
          clockworkProxy.serviceState = 2;
          clockworkProxy.doStartService();
          clockworkProxy.serviceState = SERVICE_ON;
          break;
        case CHECK_PROXY_ENABLEMENT:
          WearableHost.setCallback(
              NodeApiImpl.getConnectedNodes(WearableHost.getSharedClient()),
              new ResultCallback() {
                @Override
                public void onResult(Result result) {
                  NodeApiImpl$GetConnectedNodesResultImpl getConnectedNodesResult =
                      (NodeApiImpl$GetConnectedNodesResultImpl) result;
                  if (!getConnectedNodesResult.status.isSuccess()) {
                    Log.w(
                        TAG,
                        "checkProxyEnablement: failed checking if nodes are connected, "
                            + "scheduling retry:"
                            + getConnectedNodesResult.status);
                    Message checkProxyEnablementMessage =
                        Message.obtain(clockworkProxy.handler, CHECK_PROXY_ENABLEMENT);
                    // Keeps retrying once a second for as long as the lookup fails, with no limit.
                    clockworkProxy.handler.sendMessageDelayed(checkProxyEnablementMessage, 1000L);
                    return;
                  }
                  clockworkProxy.onConnectedNodes(getConnectedNodesResult.nodes);
                }
              });
          break;
        case STOP_PROXY_SERVICE:
          if (clockworkProxy.serviceState == SERVICE_STOPPED
              || clockworkProxy.serviceState == SERVICE_TURNING_OFF) {
            clockworkProxy.logActivity(
                "Received stop proxy service request but service is stopped/stopping. Exit...");
            return;
          }
          clockworkProxy.serviceState = SERVICE_TURNING_OFF;
          clockworkProxy.doStopService();
          clockworkProxy.serviceState = SERVICE_STOPPED;
          break;

        case 4:
          // obj holds the connected node ids. Streams whose node is not in the set are collected
          // under the lock, then closed after it is released.
          Set<String> nodeIds = (Set<String>) message.obj;
          ClockworkProxyStreamsMap streamsMap = clockworkProxy.streamsMap;
          Set<ClockworkProxyTcpConduit> aliveStreams = new HashSet<>();

          // If one of streams' source nodes is not connected, directly close the channel
          synchronized (streamsMap.lock) {
            for (int i = 0; i < streamsMap.activeStreams.size(); i++) {
              ClockworkProxyTcpConduit conduit =
                  (ClockworkProxyTcpConduit) streamsMap.activeStreams.valueAt(i);
              if (!nodeIds.contains(conduit.sourceNodeId)) {
                aliveStreams.add(conduit);
              }
            }
          }

          for (ClockworkProxyTcpConduit stream : aliveStreams) {
            // Marked closed first, so closing the channel does not try to send a close message to
            // a node that is no longer connected.
            stream.setSourceNodeClosed();
            clockworkProxy.clockworkProxyTcpSocketIoManager.closeChannel(stream.channel);
          }
          int count = aliveStreams.size();
          clockworkProxy.logActivity(
              "Invalidated " + count + " streams after node state change.");
          break;
        default:
          clockworkProxy.logActivity("Unknown message: " + message.what);
          break;
      }
    }
  }
}
