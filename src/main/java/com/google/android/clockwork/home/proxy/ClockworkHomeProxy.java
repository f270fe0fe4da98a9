/*
 * Runs the watch side of a proxy that carries local TCP connections and UDP packets to a nearby
 * companion node as wearable messages. Node discovery picks the first nearby node, records its id,
 * and starts or stops the service. Starting opens a non-blocking local TCP listener and starts the
 * TCP relaying thread. It then hands the bound port to the native proxy through the delegate, and
 * only after that starts UDP relaying and the network agent. Each accepted connection becomes a
 * numbered stream announced to the companion with an open message. Incoming messages close
 * streams, queue in-order data for the socket side, or pass UDP packets to the native side. The
 * companion id is read and written from several threads under one lock.
 */
package com.google.android.clockwork.home.proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.proxy.ClockworkProxy;
import com.google.android.clockwork.proxy.ClockworkProxyStreamsMap;
import com.google.android.clockwork.proxy.ClockworkProxyTcpConduit;
import com.google.android.clockwork.proxy.ClockworkProxyTcpSocketIoManager;
import com.google.android.clockwork.proxy.ClockworkProxyTcpThread;
import com.google.android.clockwork.proxy.ProxyDelegate;
import com.google.android.clockwork.proxy.SocketHelper;
import com.google.android.clockwork.proxy.UdpPacket;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClockworkHomeProxy extends ClockworkProxy {
    /**
     * Lets start register appInstallReceiver only once and stop unregister it only when it is
     * registered.
     */
    private boolean isAppInstallReceiverRegistered;
    /**
     * Set by startUdpRelayingThread. doStopService only signals it, while stopUdpRelayingThread
     * also joins it and clears the reference.
     */
    private UdpRelayingThread udpRelayingThread;
    /**
     * Stream ids start at 1 and grow by one per accepted connection. getAndIncrement keeps them
     * distinct even if accepts race.
     */
    private AtomicInteger streamIdAllocator = new AtomicInteger(1);
    /**
     * Null until a nearby node is found or a peer is retrieved. Callers go through
     * getCompanionNodeId, which substitutes a fallback for null.
     */
    private String companionNodeId = null;
    /**
     * Guards companionNodeId, which discovery callbacks write and the accept path, the UDP thread
     * and dumpState read.
     */
    private final Object lock = new Object();
    /**
     * Gives the delegate a way to start or stop this proxy's service.
     */
    private ProxyDelegate.ProxyDelegateCallback delegateCallback = new ProxyDelegate.ProxyDelegateCallback() {
        public void startHomeProxy() {
            ClockworkHomeProxy.this.startProxyService();
        }

        public void stopHomeProxy() {
            ClockworkHomeProxy.this.stopProxyService();
        }
    };
    public ProxyDelegate delegate;

    public ClockworkHomeProxy(Context context) {
        // The base class gets a condition supplier that always yields true.
        super(context, () -> true);

        delegate = ProxyDelegate.getInstance(context);
        // The network factory runs on the controller looper. The final flag is computed once,
        // here: 1 when the Bluetooth mode manager reports mode 2, otherwise 0.
        delegate.setupNetworkFactory(controllerLooper, delegateCallback,
            (((BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context)).getBluetoothMode()
                == 2) ? 1 : 0);
    }

    @Override
    public final void onConnectedNodes(List<Node> connectedNodes) {
        if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
            Log.d("ClockworkProxy", "Connected nodes: " + connectedNodes);
        }

        Node nearbyNode = null;
        // Only the first nearby node counts, and any later ones are ignored. An empty list, or one
        // with no nearby node, takes the stop branch.
        for (Node node : connectedNodes) {
            if (node.isNearby()) {
                nearbyNode = node;
                break;
            }
        }
        if (nearbyNode != null) {
            logActivity("Found nearby node: " + nearbyNode);
            // Records the node id before starting the service, so connections accepted right away
            // address their open message to this node.
            onPeerRetrieved(nearbyNode);
            delegate.setProxyAvailability(true /* companionAppPresent */);
            startProxyService();
        } else {
            logActivity("No nearby node, stop proxy.");
            // Clearing the id makes getCompanionNodeId fall back to its placeholder until a new
            // nearby node is reported.
            synchronized (lock) {
                this.companionNodeId = null;
            }
            delegate.setProxyAvailability(false /* companionAppPresent */);
            stopProxyService();
        }
    }

    @Override
    public final void onPeerRetrieved(Node companionNode) {
        Log.d("ClockworkProxy", "onPeerRetrieved node=" + companionNode);
        synchronized (lock) {
            this.companionNodeId = companionNode.getId();
        }
    }

    /**
     * Never returns null. With no companion known it returns the literal "othernode", so sends and
     * new streams use that id instead of null.
     */
    public final String getCompanionNodeId() {
        synchronized (lock) {
            if (Log.isLoggable("ClockworkProxy", Log.VERBOSE)) {
                Log.v("ClockworkProxy", "Companion node id: ". concat(String.valueOf(this.companionNodeId)));
            }

            String result = this.companionNodeId;
            if (result == null) {
                result = "othernode";
            }
            return result;
        }
    }

    @Override
    public final void doStartService() {
        // Stays -1 if the listener could not be set up, which forces the failure branch below.
        int localPort = -1;
        // Registered on start so each newly installed package is reported to the delegate while
        // the proxy runs.
        if (!isAppInstallReceiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addDataScheme("package");
            context.registerReceiver(appInstallReceiver, filter);
            isAppInstallReceiverRegistered = true;
        }

        Log.d("ClockworkProxy", "Start clockwork proxy TCP serving thread");
        // If a TCP thread object is already present, start throws instead of opening a second
        // listener.
        if (tcpServingThread != null) {
            throw new IllegalStateException("TCP relaying thread has already been started.");
        }

        try {
            ClockworkProxyTcpSocketIoManager ioManager = clockworkProxyTcpSocketIoManager;
            // The running flag and the selector are set before the thread below starts, so that
            // thread finds them ready.
            ioManager.running = true;
            ioManager.socketSelector = SelectorProvider.provider().openSelector();
            // Port 0 lets the system pick any free port. The chosen port is read back from the
            // socket after the thread starts.
            InetSocketAddress listenAddr = new InetSocketAddress(InetAddress.getLocalHost(), 0);
            ioManager.listenChannel = ServerSocketChannel.open();
            ioManager.listenChannel.configureBlocking(false);
            ioManager.listenChannel.socket().bind(listenAddr);
            ioManager.listenChannel.register(ioManager.socketSelector, SelectionKey.OP_ACCEPT);
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Listening for TCP sockets at " + ioManager.listenChannel.socket());
            }
        } catch (IOException e) {
            // A setup failure is only logged and the thread still starts. The port check below
            // then stops the service.
            Log.e("ClockworkProxy", "Failed to setup TCP proxy", e);
        }

        tcpServingThread = new ClockworkProxyTcpThread(this, "ClockworkProxyTcpRelayingThread");
        tcpServingThread.start();

        // If either the channel or its socket is null, localPort keeps -1.
        if ((clockworkProxyTcpSocketIoManager.listenChannel != null) &&
                (clockworkProxyTcpSocketIoManager.listenChannel.socket() != null)) {
            localPort =
                    clockworkProxyTcpSocketIoManager.listenChannel.socket().getLocalPort();
        }
        logActivity("Bound TCP port: " + localPort);

        // The native proxy is only told about a real port. On failure the whole service is
        // stopped, and neither UDP relaying nor the network agent is started.
        if ((localPort <= 0) || (!delegate.setupNativeProxyService(localPort,
                /* adbSocketName */ null))) {
            Log.w("ClockworkProxy", "Cannot set up native proxy service");
            stopProxyService();
            return;
        }
        // UDP relaying starts only once the native service exists, since the thread reads its
        // packets from there.
        this.startUdpRelayingThread();
        delegate.setupNetworkAgent();
    }

    @Override
    public final void doStopService() {
        // Only signals the thread without joining it. The thread ends at its next loop check or
        // when a read reports the native service closed.
        if (udpRelayingThread != null) {
            udpRelayingThread.shutdown();
        }
        delegate.tearDownNativeProxyService();
        super.doStopService();
        delegate.tearDownNetworkAgent();
        // Guarded because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (isAppInstallReceiverRegistered) {
            context.unregisterReceiver(appInstallReceiver);
            isAppInstallReceiverRegistered = false;
        }
    }

    @Override
    public final void startUdpRelayingThread() {
        Log.d("ClockworkProxy", "Start UDP relaying thread");
        udpRelayingThread = new UdpRelayingThread(this, delegate);
        udpRelayingThread.start();
    }

    @Override
    public final void stopUdpRelayingThread() {
        // Joining ensures the thread has finished before the reference is cleared. If the wait is
        // interrupted, that is logged and the reference is cleared anyway.
        UdpRelayingThread thread = udpRelayingThread;
        if (thread != null) {
            Log.d("ClockworkProxy", "Stop UDP relaying thread");
            thread.shutdown();
            try {
                udpRelayingThread.join();
                Log.d("ClockworkProxy", "Clockwork proxy UDP relaying thread stopped");
            } catch (InterruptedException e) {
                Log.e("ClockworkProxy", "Failed to join udp relaying thread", e);
            }
            udpRelayingThread = null;
        }
    }

    @Override
    public final void onMessageReceived(MessageEvent msg) {
        // Streams are looked up by this source node id together with the stream id, so stream ids
        // only need to be unique per node.
        String nodeId = msg.getSourceNodeId();

        DataMap map = null;
        // A payload that is not a valid DataMap restarts the proxy by stopping and starting it,
        // and the message itself is dropped.
        try {
            byte[] data = msg.getData();
            map = DataMap.fromByteArray(data);
        } catch (IllegalArgumentException e) {
            Log.e("ClockworkProxy", "Unable to convert data ", e);
            stopProxyService();
            startProxyService();
            return;
        }

        // A missing type reads as 0, which reaches the default branch and is logged as unknown.
        int type = map.getInt("type", 0);

        if (Log.isLoggable("ClockworkProxy", Log.VERBOSE)) {
            String moreInfo;
            if (map.getByteArray("data") != null) {
                moreInfo = ", data length ".concat(String.valueOf(map.getByteArray("data").length));
            } else {
                moreInfo = ", data is null";
            }
            Log.v("ClockworkProxy", new StringBuilder(String.valueOf(moreInfo).length() + 44).
                    append("onMessageReceived: requestId ").
                    append(msg.getRequestId()).append(" type ").
                    append(type).append(moreInfo).toString());
        }

        switch (type) {
            case 4: /* TYPE_CLOSE */ {
                int streamid = map.getInt("streamid", 0);
                if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
                    Log.d("ClockworkProxy",
                            new StringBuilder(48 + String.valueOf(nodeId).length()).
                                append("Closing stream ").append(streamid).
                                append(" as requested by node [").append(nodeId).
                                append("]").toString());
                }
                ClockworkProxyTcpConduit stream = getStream(nodeId, streamid);
                if (stream == null) {
                    Log.w("ClockworkProxy",
                            new StringBuilder(54 + String.valueOf(nodeId).length()).
                                append("Ignoring close for invalid stream id ").append(streamid).
                                append(" node [").append(nodeId).append("]").toString());
                    return;
                }

                // Repeated close requests for the same stream are ignored after the first.
                if (stream.sourceNodeClosed.get()) {
                    return;
                }
                // The stream is marked closed in both cases. With writes still queued the channel
                // is left open here, so queued data is not cut off.
                stream.setSourceNodeClosed();
                if (stream.hasPendingWrites()) {
                    if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
                        Log.d("ClockworkProxy", String.format(
                                "Stream %d for node [%s] has pending writes.Close later.",
                                new Object[]{Integer.valueOf(streamid), nodeId}));
                    }
                } else {
                    if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
                        Log.d("ClockworkProxy",
                                String.format("Stream %d for node [%s] has no pending writes.Close now.",
                                        new Object[]{Integer.valueOf(streamid), nodeId}));
                    }
                    clockworkProxyTcpSocketIoManager.closeChannel(stream.channel);
                    return;
                }
                break;
            }
            case 5: /* TYPE_DATA */ {
                int streamid = map.getInt("streamid", 0);
                long seqnum = map.getLong("seqnum", 0);
                byte[] data = map.getByteArray("data");

                ClockworkProxyTcpConduit stream = getStream(nodeId, streamid);
                if (stream != null) {
                    long expectedSeq = -1;
                    // Sequence numbers must run 0, 1, 2, ... within each stream, and a negative
                    // last value means nothing has arrived yet. For example, with last 4 the
                    // expected value is 5; a message with seqnum 7 closes the channel and its data
                    // is discarded.
                    if (stream.lastReceivedSeqNum >= 0) {
                        expectedSeq = stream.lastReceivedSeqNum + 1L;
                    } else {
                        expectedSeq = 0;
                    }
                    if (seqnum != expectedSeq) {
                        Log.d("ClockworkProxy", String.format(
                                "Stream %d received %d from node [%s], %d total, seqNum %d, expected %d MISMATCH!!! Closing stream %d",
                                new Object[]{Integer.valueOf(streamid), Integer.valueOf(data.length), nodeId,
                                        Long.valueOf(stream.numBytesReceived + data.length),
                                        Long.valueOf(seqnum), Long.valueOf(expectedSeq), Integer.valueOf(streamid)}));
                        clockworkProxyTcpSocketIoManager.closeChannel(stream.channel);
                        return;
                    }
                    // Counters move only after the sequence check passes, so a rejected message
                    // leaves them unchanged.
                    stream.lastReceivedSeqNum = seqnum;
                    stream.numBytesReceived += data.length;

                    if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
                        Log.d("ClockworkProxy", String.format(
                                "Stream %d received %d from node [%s], %d total, seqNum %d, expected %d",
                                new Object[] { Integer.valueOf(streamid), Integer.valueOf(data.length),
                                nodeId, Long.valueOf(stream.numBytesReceived), Long.valueOf(seqnum), Long.valueOf(expectedSeq)}));
                    }

                    // ByteBuffer.wrap does not copy, so the queued buffer shares the message's
                    // byte array.
                    ByteBuffer byteBuff = ByteBuffer.wrap(data);
                    // This list and writingChannels below are each locked on themselves, since the
                    // I/O manager also uses them.
                    synchronized (stream.buffers) {
                        stream.buffers.add(byteBuff);
                    }

                    ClockworkProxyTcpSocketIoManager ioManager = clockworkProxyTcpSocketIoManager;
                    synchronized (ioManager.writingChannels) {
                        ioManager.writingChannels.add(stream.channel);
                    }
                    // Waking the selector makes a blocked select return so the channel now marked
                    // for writing is seen. The selector is null if listener setup never opened it.
                    Selector selector = ioManager.socketSelector;
                    if (selector != null) {
                        selector.wakeup();
                    }
                } else {
                    if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
                        Log.d("ClockworkProxy", String.format("Stream %d received %d from node [%s], seqNum %d", new Object[]{
                                Integer.valueOf(streamid), Integer.valueOf(data.length), nodeId, Long.valueOf(seqnum)}));
                    }
                    Log.w("ClockworkProxy",
                            new StringBuilder(57 + String.valueOf(nodeId).length()).
                                append("Ignoring write for node [").append(nodeId).
                                append("] invalid stream id: ").append(streamid).toString());
                    // For an unknown stream, the code asks the sending node to close that stream
                    // id.
                    ClockworkProxy.sendCloseToNode(nodeId, streamid);
                    return;
                }
                break;
            }
            case 6: // TYPE_UDP
                // Rebuilds the packet from the same keys UdpRelayingThread writes. Missing ports
                // read as 0.
                UdpPacket packet = new UdpPacket();
                packet.setSrcAddress(map.getByteArray("srcaddr"));
                packet.setSrcPort(map.getInt("srcport", 0));
                packet.setDstAddress(map.getByteArray("dstaddr"));
                packet.setDstPort(map.getInt("dstport", 0));
                packet.setPayload(map.getByteArray("data"));
                if (Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
                    try {
                        // Address parsing here serves only the log message. A malformed address
                        // logs an error, but the packet is still forwarded below.
                        InetSocketAddress srcAddr = new InetSocketAddress(InetAddress.getByAddress(packet.getSrcAddress()), packet.getSrcPort());
                        InetSocketAddress dstAddr = new InetSocketAddress(InetAddress.getByAddress(packet.getDstAddress()), packet.getDstPort());
                        int numBytes = packet.getPayload().length;
                        Log.d("ClockworkProxy", new StringBuilder(65 + String.valueOf(srcAddr).length() + String.valueOf(dstAddr).length()).append("packetFromCompanion with ").append(numBytes).append(" bytes, from: ").append(srcAddr).append(" original dst: ").append(dstAddr).toString());
                    } catch (UnknownHostException e1) {
                        Log.e("ClockworkProxy", "Unknown host", e1);
                    }
                }
                delegate.sendPacketFromCompanion(packet);
                break;
            default:
                Log.e("ClockworkProxy",
                        new StringBuilder(34).append("Unknown operation type ").append(type).toString());
        }
    }

    @Override
    public final void doAccept(SocketChannel socketChannel) {
        // The id is taken before anything can fail, so a failed accept still uses one up.
        int streamId = streamIdAllocator.getAndIncrement();
        DataMap map;
        try {
            // The socket option lookup yields the address that the code treats as the connection's
            // original destination and sends as dstaddr.
            InetSocketAddress origAddr = SocketHelper.getSockOptSockAddr(socketChannel.socket(), 0, 80);
            Log.d("ClockworkProxy", String.format(
                    "doAccept: Create socket stream %d for TCP connection from %s to %s",
                    new Object[] { Integer.valueOf(streamId),
                    socketChannel.socket().getRemoteSocketAddress().toString(),
                    origAddr.toString()}));

            // The open message carries no payload; the destination address and port are added to
            // it.
            map = makeTcpDataMap(3, /* TYPE_OPEN */ streamId, null, 0);
            map.putByteArray("dstaddr", origAddr.getAddress().getAddress());
            map.putInt("dstport", origAddr.getPort());

            ClockworkProxyTcpConduit stream = new ClockworkProxyTcpConduit(
                    socketChannel, getCompanionNodeId(), streamId);

            // The stream is registered by channel and by node and id before the open message goes
            // out, so replies arriving at once can find it.
            synchronized (streamsMap) {
                synchronized (streamsMap.lock) {
                    streamsMap.activeStreams.put(stream.channel, stream);
                    streamsMap.idToStreams.put(
                            ClockworkProxyStreamsMap.getKey(stream.sourceNodeId, stream.streamId), stream);
                }
            }
            // If the open message cannot be sent, the channel is closed through the I/O manager
            // rather than directly.
            if (!ClockworkProxy.sendToNode(getCompanionNodeId(), map)) {
                Log.d("ClockworkProxy", "doAccept: failed to send TYPE_OPEN, closing the connection.");
                clockworkProxyTcpSocketIoManager.closeChannel(socketChannel);
                return;
            }
            Log.d("ClockworkProxy", new StringBuilder(52).append("doAccept: rpc succeeded. Activate stream ").append(streamId).toString());
        } catch (SocketException e) {
            Log.d("ClockworkProxy", "Error getting original destination address of the socket", e);
            try {
                socketChannel.close();
            } catch (IOException closeError) {
                Log.w("ClockworkProxy", "Failed to close accepted socket", closeError);
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        super.dumpState(writer, verbose);
        synchronized (lock) {
            writer.println("Companion node id=". concat(String.valueOf(this.companionNodeId)));
        }
        if (verbose && (this.delegate != null)) {
            writer.println("Packkage whitelist: ".concat(String.valueOf(delegate.getPackageWhitelistCsv())));
        }
    }

    /**
     * Other actions are ignored. For a package: URI, the scheme-specific part is the package name,
     * and a missing uid extra becomes -1.
     */
    private final BroadcastReceiver appInstallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                Uri uri = intent.getData();
                if ((uri != null) && ("package".equals(uri.getScheme()))) {
                    String pkgName = uri.getEncodedSchemeSpecificPart();
                    int uid = intent.getIntExtra("android.intent.extra.UID", -1);
                    ClockworkHomeProxy.this.delegate.onPackageAdded(pkgName, uid);
                } else {
                    Log.e("ClockworkProxy", new StringBuilder(28 + String.valueOf(uri).length() + String.valueOf(uri.getScheme()).length()).append("Unable to extract 'package' scheme from ").append(uri).append(", ").append(uri.getScheme()).toString());
                }
            }
        }
    };
}
