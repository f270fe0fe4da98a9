/*
 * Bridges local TCP sockets and remote nodes. The select-loop thread reports channel reads, writes
 * and closes through the delegator callbacks. Each read is packed into a DataMap with type, stream
 * id, sequence number and bytes, then sent to the stream's source node over the message API.
 * Start, stop, connected-node lookup and node-change requests are queued as message codes 1 to 4
 * and run one at a time on a single controller thread, which moves serviceState through STOPPED
 * (0), STARTING (2), STARTED (3) and STOPPING (1). Streams live in a shared map, and a bounded
 * activity log keeps recent events for dumpState.
 */
package com.google.android.clockwork.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Relays TCP streams to and from connected nodes through the message API. UDP relaying is
 * left to subclasses.
 */
public abstract class ClockworkProxy implements Dumpable, ClockworkProxyTcpSocketIoManager$Delegator,
        MessageApi.MessageListener, NodeApi.ConnectedNodesListener {
    /**
     * For logging.
     */
    private static final String TAG = "ClockworkProxy";

    /**
     * Looper of the controller thread created in the constructor; every request posted through
     * handler runs on it in posting order.
     */
    public final Looper controllerLooper;

    public final ProxyHandler handler;

    public final ClockworkProxyTcpSocketIoManager clockworkProxyTcpSocketIoManager;

    public Thread tcpServingThread;

    public Context context;

    /**
     * Volatile because it is written on the controller thread and read by dumpState on other
     * threads; values 0 to 3 print as STOPPED, STOPPING, STARTING and STARTED.
     */
    public volatile int serviceState = 0;

    /**
     * Shared by the socket callbacks, the controller thread and dumpState; every lookup and
     * removal in this class synchronizes on the map object itself.
     */
    public final ClockworkProxyStreamsMap streamsMap = new ClockworkProxyStreamsMap();

    /**
     * Keeps only the 100 most recent entries; the queue does no locking of its own, so each access
     * here synchronizes on it.
     */
    private final ClockworkProxyEvictingQueue activityLog = new ClockworkProxyEvictingQueue();

    /**
     * Starts the controller thread immediately, so each instance owns a running thread from
     * construction; the I/O manager is built first and receives this object as its delegator.
     */
    public ClockworkProxy(Context context, Supplier supplier) {
        this.context = context;
        clockworkProxyTcpSocketIoManager = new ClockworkProxyTcpSocketIoManager(this, supplier);
        HandlerThread handlerThread = new HandlerThread("ClockworkProxyController");
        handlerThread.start();
        handler = new ProxyHandler(this, handlerThread.getLooper());
        controllerLooper = handler.getLooper();
    }

    public final void logActivity(String logLine) {
        Log.d(TAG, logLine);

        // Relaxes the disk-read policy around the timestamp formatting and restores the previous
        // policy in finally, even if formatting throws.
        StrictMode.ThreadPolicy policy = CwStrictMode.allowDiskReads();
        try {
            String now = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            logLine = now + "  " + logLine;
            synchronized (activityLog) {
                // Each entry is cut to 200 characters, counting the 20-character timestamp prefix,
                // so a 250-character line keeps only its first 200 characters.
                activityLog.add(logLine.substring(0, Math.min(200, logLine.length())));
            }
        } finally {
            CwStrictMode.restoreStrictMode(policy);
        }
    }

    public final void startProxyService() {
        logActivity("Send start request to handler thread by startProxyService");
        // Only queues code 1; the real start, and the check that the service is not already
        // starting or started, happen later on the controller thread.
        handler.sendEmptyMessage(1);
    }

    public final void stopProxyService() {
        logActivity("Send stop request to handler thread by stopProxyService");
        // Only queues code 2; the stopped or stopping check and the shutdown itself run later on
        // the controller thread.
        handler.sendEmptyMessage(2);
    }

    /**
     * Starts UDP relaying thread.
     */
    public abstract void startUdpRelayingThread();

    /**
     * Stops UDP relaying thread.
     */
    public abstract void stopUdpRelayingThread();

    @Override
    public final void doRead(SocketChannel channel, ByteBuffer buffer) {
        // Forwards every byte between the buffer's position and limit to the stream's node as one
        // type-5 message, leaving the buffer at its limit.
        ClockworkProxyTcpConduit stream = getStream(channel);

        if (stream == null) {
            Log.w(TAG, "doRead: unexpected inactive stream");
            return;
        }

        int remaining = buffer.remaining();
        if (remaining == 0) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "doRead: avoiding sending 0 bytes");
            }
            return;
        }
        byte[] data = new byte[remaining];
        buffer.get(data);

        // Sequence numbers start at 0 when the last sent one is negative.
        long newSequence = 0L;
        // For example, lastSentSeqNum 7 gives 8; the new number is stored below only after a
        // successful send, so a failed send leaves the count unchanged.
        if (stream.lastSentSeqNum >= 0L) {
            newSequence = stream.lastSentSeqNum + 1L;
        }

        if (!sendTcpDataToNode(stream.sourceNodeId, 5, stream.streamId,
                data, newSequence)) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "doRead: failed to forward TCP packets to node [" + stream.sourceNodeId
                        + "] Closing stream " + stream.streamId);
            }
            // A failed send closes the local channel without retrying, and the sequence number and
            // byte total keep their old values.
            clockworkProxyTcpSocketIoManager.closeChannel(stream.channel);
        } else {
            stream.lastSentSeqNum = newSequence;
            stream.numBytesSent += data.length;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "doRead: forwarded TCP packets to node [" + stream.sourceNodeId
                        + "] through stream " + stream.streamId + ", " + data.length + " bytes, "
                        + stream.numBytesSent + " total" + ", seqNum " + newSequence);
            }
        }
    }

    @Override
    public final int doWrite(SocketChannel channel) {
        // Stays -1 when the channel has no stream or the write throws; otherwise it is the count
        // returned by writeNow.
        int bytesWritten = -1;
        ClockworkProxyTcpConduit stream = getStream(channel);
        if (stream == null) {
            Log.w(TAG, "Ignoring write for invalid stream channel.");
            return bytesWritten;
        }

        try {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Writing now to stream " + stream.streamId + " for node ["
                        + stream.sourceNodeId + "].");
            }
            bytesWritten = stream.writeNow();
            // The local socket is closed only once the node has closed its side and nothing is
            // left queued, so data that arrived before the node's close still reaches the socket.
            if (!stream.hasPendingWrites() && stream.sourceNodeClosed.get()) {
                Log.d(TAG, String.format("Closing Stream %d: the node [%s] closed and all " +
                        "writes flushed." , stream.streamId, stream.sourceNodeId));
                clockworkProxyTcpSocketIoManager.closeChannel(channel);
            }
        } catch (IOException ex) {
            Log.e(TAG, "Failed to write data to stream " + stream.streamId + " for node ["
                    + stream.sourceNodeId + "].", ex);
            clockworkProxyTcpSocketIoManager.closeChannel(channel);
        }

        return bytesWritten;
    }

    @Override
    public final void doClose(SocketChannel channel) {
        // Removing the stream first makes later lookups for this channel return null; the close
        // message goes out only while the node side is still open, so streams already marked
        // closed, such as those invalidated after a node change, send nothing.
        ClockworkProxyTcpConduit stream = removeStream(channel);
        if (stream != null && !stream.sourceNodeClosed.get()) {
            Log.d(TAG, "Closed TCP Stream " + stream.streamId
                    + " for node [" + stream.sourceNodeId + "].");
            sendCloseToNode(stream.sourceNodeId, stream.streamId);
            stream.setSourceNodeClosed();
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean dumpDetails) {
        // Any serviceState outside 0 to 3 prints as UNKNOWN; the stream count is always printed,
        // but per-stream details only when dumpDetails is true.
        ipw.increaseIndent();
        ipw.println("Service state: "
                + (serviceState == 0 ? "STOPPED"
                : serviceState == 1 ? "STOPPING"
                : serviceState == 2 ? "STARTING"
                : serviceState == 3 ? "STARTED"
                : "UNKNOWN"));

        // Looper
        ipw.println("Looper");
        handler.dump(ipw, "");

        // Streams
        int numStreams = streamsMap.size();
        ipw.println("Active Streams: count=" + numStreams);
        if (dumpDetails) {
            streamsMap.dumpState(ipw, dumpDetails);
        }

        // Dump the activity log.
        ipw.println("#####################################");
        ipw.println("Activity log:");
        ipw.increaseIndent();
        // Locks the log so concurrent logActivity calls cannot change the deque while it is being
        // iterated.
        synchronized (activityLog) {
            for (Object line : activityLog) {
                ipw.println((String) line);
            }
        }
        ipw.decreaseIndent();
        ipw.decreaseIndent();
    }

    /**
     * Called only by the handler thread to start the service.
     */
    public abstract void doStartService();

    /**
     * Called only by the handler thread to stop the service.
     */
    public void doStopService() {
        // stop serving tcp thread if the service has been started.
        if (tcpServingThread != null) {
            ClockworkProxyTcpSocketIoManager ioManager = clockworkProxyTcpSocketIoManager;
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Shutdown requested");
            }
            // Clearing running and waking the selector ends the select loop; the thread is then
            // joined before the listen channel and selector are closed, so they are never closed
            // under a running select.
            ioManager.running = false;
            Selector socketSelector = ioManager.socketSelector;
            if (socketSelector != null) {
                // Wake the select loop so it sees the shutdown request.
                socketSelector.wakeup();
            }
            try {
                // Blocks the controller thread until the select loop finishes its own socket
                // cleanup; an interrupt skips closing the listen channel and selector, but the
                // thread reference is still cleared below.
                tcpServingThread.join();
                ServerSocketChannel listenChannel = ioManager.listenChannel;
                if (listenChannel != null) {
                    listenChannel.close();
                    ioManager.listenChannel = null;
                }
                ioManager.socketSelector.close();
            } catch (InterruptedException ex) {
                Log.e(TAG, "Failed to join TCP relaying thread", ex);
            } catch (IOException ex) {
                Log.e(TAG, "Failed to clean up status of TCP proxy", ex);
            }

            Log.d(TAG, "Clockwork proxy TCP relaying thread stopped");
            tcpServingThread = null;
        }

        // UDP shutdown runs whether or not a TCP thread was ever started.
        stopUdpRelayingThread();

        // Forget all streams when leaving here.
        synchronized (streamsMap) {
            // Takes the map monitor used by this class's lookups and then the map's own lock, in
            // that order, before clearing both indexes.
            synchronized (streamsMap.lock) {
                streamsMap.activeStreams.clear();
                streamsMap.idToStreams.clear();
            }
        }
    }

    public abstract void onPeerRetrieved(Node peer);

    /**
     * Sends TCP data of the given type for a stream to the given node.
     */
    private static boolean sendTcpDataToNode(String targetNodeId, int dataType,
                                             int streamId, byte[] data, long seqNum) {
        // Returns false when the message API reports a failed send; each caller decides whether to
        // close the stream.
        return sendToNode(targetNodeId, makeTcpDataMap(dataType, streamId, data, seqNum));
    }

    public static boolean sendCloseToNode(String targetNodeId, int streamId) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Sending close message to node [" + targetNodeId + "] stream " + streamId);
        }
        // A close is type 4 with no payload and sequence number 0.
        return sendTcpDataToNode(targetNodeId, 4, streamId, null, 0L);
    }

    /**
     * The data key is omitted when data is null, as it is for close messages.
     */
    public static DataMap makeTcpDataMap(int dataType, int streamId, byte[] data, long seqNum) {
        DataMap dataMap = new DataMap();
        dataMap.putInt("type", dataType);
        dataMap.putInt("streamid", streamId);
        dataMap.putLong("seqnum", seqNum);
        if (data != null) {
            dataMap.putByteArray("data", data);
        }
        return dataMap;
    }

    public static boolean sendToNode(String targetNodeId, DataMap dataMap) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "sendToNode [" + targetNodeId + "]");
        }
        // Waits for the send result before returning, so the calling thread is held for the whole
        // send; every message is addressed to the feature-qualified proxy path.
        MessageApi.SendMessageResult
                sendMsgResult = (MessageApi.SendMessageResult) WearableHost.await(Wearable.MessageApi.sendMessage(
                WearableHost.getSharedClient(), targetNodeId,
                ClockworkProxyProtocol.PATH_RPC_WITH_FEATURE, dataMap.toByteArray()));
        if (!sendMsgResult.getStatus().isSuccess()) {
            // Only the type is read back for the warning, and it defaults to 0 if the key is
            // absent.
            int dataType = dataMap.getInt("type", 0);
            Log.w(TAG, "Exception sendToNode [" + targetNodeId + "]: type "
                    + dataType + ": " + sendMsgResult.getStatus());
            return false;
        }
        return true;
    }

    public final ClockworkProxyTcpConduit getStream(String sourceNodeId, int streamId) {
        // Synchronizes on the map, the same monitor used by the channel-based lookups below.
        synchronized (streamsMap) {
            return streamsMap.getStream(sourceNodeId, streamId);
        }
    }

    private ClockworkProxyTcpConduit getStream(SocketChannel channel) {
        synchronized (streamsMap) {
            return streamsMap.getStream(channel);
        }
    }

    private ClockworkProxyTcpConduit removeStream(SocketChannel channel) {
        synchronized (streamsMap) {
            return streamsMap.removeStream(channel);
        }
    }

    /** Runs start, stop, node lookup and node change requests on the controller thread. */
    public static final class ProxyHandler extends Handler {
        private final ClockworkProxy proxy;

        ProxyHandler(ClockworkProxy proxy, Looper looper) {
            super(looper);
            this.proxy = proxy;
        }

        @Override
        public final void handleMessage(Message message) {
            // Codes are 1 start, 2 stop, 3 query connected nodes, and 4 node set changed, with
            // message.obj holding the connected node ids.
            switch (message.what) {
                case 1: // start
                    // A repeated start while starting or started is dropped; both transitions run
                    // synchronously on this thread, so STARTING and STOPPING can only be seen by
                    // readers on other threads, such as dumpState.
                    if (proxy.serviceState == 3 || proxy.serviceState == 2) {
                        proxy.logActivity("Received start proxy service request but service is not stopped/stopping yet. Exit...");
                        break;
                    }

                    proxy.serviceState = 2;
                    proxy.doStartService();
                    proxy.serviceState = 3;
                    break;

                case 2: // stop
                    // A stop while already stopped or stopping is logged and ignored, mirroring
                    // the start check.
                    if (proxy.serviceState == 0 || proxy.serviceState == 1) {
                        proxy.logActivity("Received stop proxy service request but service is stopped/stopping. Exit...");
                        break;
                    }

                    proxy.serviceState = 1;
                    proxy.doStopService();
                    proxy.serviceState = 0;
                    break;

                case 3: // query connected nodes
                    // The result is delivered to ClockworkProxyNodesCallback, which posts this
                    // same code again after a failure.
                    WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient()),
                            new ClockworkProxyNodesCallback(proxy));
                    break;

                case 4: // node state changed
                    Set connectedNodeIds = (Set) message.obj;

                    // Streams returned as invalid for this node set are marked node-closed before
                    // their channels close, so doClose sends no close message to a node that is
                    // gone.
                    Set invalidatedStreams = proxy.streamsMap.getInvalidStreams(connectedNodeIds);
                    Iterator iter = invalidatedStreams.iterator();
                    while (iter.hasNext()) {
                        ClockworkProxyTcpConduit stream = (ClockworkProxyTcpConduit) iter.next();
                        stream.setSourceNodeClosed();
                        proxy.clockworkProxyTcpSocketIoManager.closeChannel(stream.channel);
                    }
                    proxy.logActivity("Invalidated " + invalidatedStreams.size()
                            + " streams after node state change.");
                    break;

                default: {
                    // Unrecognized codes are only recorded in the activity log.
                    proxy.logActivity("Unknown message: " + message.what);
                }
            }
        }
    }
}
