/*
 * Relays a device's TCP and UDP traffic to a companion node as wearable messages, and applies the
 * companion's replies to local sockets. Starting opens a non-blocking server socket on an
 * OS-chosen port, runs a TcpRelayThread over it, and hands that port to the proxy delegate's
 * native proxy service before starting the UDP thread. Each accepted connection becomes a
 * TcpConduit registered under its channel and under its node/stream key, and the companion is sent
 * an open message for it. Incoming messages close streams, append data in strict sequence order,
 * or inject UDP packets. The first nearby node in a node change drives start and stop, and
 * stopping undoes every start step.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.proxy.ProxyDelegate;
import com.google.android.clockwork.proxy.SocketHelper;
import com.google.android.clockwork.proxy.UdpPacket;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;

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

/**
 * Clockwork TCP proxying service
 */
public final class CompanionProxyService extends ProxyController {
    private static final String TAG = "ClockworkProxy";

    /**
     * Guarded by nodeIdLock. It is null while no nearby node is known, and getCompanionNodeId then
     * substitutes a fixed fallback id.
     */
    private String companionNodeId = null;
    private final Object nodeIdLock = new Object();

    /**
     * Used to broadcast/receive UDP packets.
     */
    private UdpRelayThread udpRelayThread;
    /**
     * Is the receiver for package added actions registered.
     */
    private boolean receiverRegistered;
    /**
     * Used for issuing id to streams.
     */
    private final AtomicInteger streamIdCounter = new AtomicInteger(1);

    /**
     * The proxy delegate used by this service.
     */
    public final ProxyDelegate proxyDelegate;

    /**
     * The second argument is the flag supplier passed to ProxyController, here a method reference
     * to FlagSupplier.DEFAULT_ON.
     */
    public CompanionProxyService(Context context) {
        super(context, FlagSupplier.DEFAULT_ON::get);

        proxyDelegate = ProxyDelegate.getInstance(context);

        // Setup network factory.
        final int networkIndex =
                ((BluetoothModeProvider) BluetoothModeManager.LOG.get(context))
                        .getBluetoothMode() != 2 ? 0 : 1;
        // proxyCallback is declared below, but Java runs instance field initializers before the
        // constructor body, so it is already set here. Bluetooth mode 2 selects network index 1,
        // and every other mode selects 0.
        proxyDelegate.setupNetworkFactory(looper, proxyCallback, networkIndex);
    }

    // Callback handed to the proxy delegate's network factory.
    private final ProxyDelegate.ProxyDelegateCallback proxyCallback =
            new HomeProxyCallback(this);

    // Watches package installation events.
    private final BroadcastReceiver packageReceiver =
            new PackageAddedReceiver(this);

    /**
     * Copies the five companion fields into a UdpPacket and passes it to the native side. The
     * InetSocketAddress objects exist only for the debug log.
     */
    private void handleCompanionPacket(DataMap map) {
        UdpPacket packet = new UdpPacket();
        // Build proxy packet from companion packet.
        packet.setSrcAddress(map.getByteArray("srcaddr"));
        packet.setSrcPort(map.getInt("srcport"));
        packet.setDstAddress(map.getByteArray("dstaddr"));
        packet.setDstPort(map.getInt("dstport"));
        packet.setPayload(map.getByteArray("data"));
        InetSocketAddress source;
        InetSocketAddress sourceOriginalDst;
        try {
            source = new InetSocketAddress(InetAddress.getByAddress(packet.getSrcAddress()),
                    packet.getSrcPort());
            sourceOriginalDst = new InetSocketAddress(
                    InetAddress.getByAddress(packet.getDstAddress()), packet.getDstPort());
            LogUtil.debugFormat(TAG, "packetFromCompanion with %d bytes, "
                            + "from: %s, original dst: %s", packet.getPayload() == null
                    ? 0 : packet.getPayload().length, source.toString(),
                    sourceOriginalDst.toString());
        } catch (final UnknownHostException e) {
            // InetAddress.getByAddress throws this when an address array is not 4 or 16 bytes
            // long. Only the log line is lost.
            LogUtil.errorWithThrowable(TAG, e, "Unknown host");
        }
        // The packet is forwarded even if the addresses failed to parse above.
        proxyDelegate.sendPacketFromCompanion(packet);
    }

    @Override
    public void onMessageReceived(MessageEventParcelable event) {
        String sourceNodeId = event.sourceNodeId;

        DataMap map;
        try {
            map = DataMap.fromByteArray(event.data);
        } catch (IllegalArgumentException e) {
            LogUtil.errorWithThrowable(TAG, e, "Unable to convert data ");
            // An undecodable message is treated as a broken link, so the whole proxy is restarted
            // and the message is dropped.
            stopProxyService();
            startProxyService();
            return;
        }
        int type = map.getInt("type");
        String dataLength = map.getByteArray("data") != null ? ", data length " + map
                .getByteArray("data").length : ", data is null";
        LogUtil.verboseFormat(TAG, "onMessageReceived: requestId %s type %s %s", event.requestId, type,
                dataLength);
        switch (type) {
            // Close a stream.
            case 4: {
                int streamId = map.getInt("streamid");
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Closing stream " + streamId + " as requested by node [" + sourceNodeId + "]");
                }
                // Streams are looked up by both sender node and stream id, so ids from different
                // nodes do not collide.
                TcpConduit conduit = findStreamByNode(sourceNodeId, streamId);
                if (conduit == null) {
                    Log.w(TAG, "Ignoring close for invalid stream id " + streamId + " node [" + sourceNodeId + "]");
                    return;
                }

                // A repeated close for the same stream is ignored.
                if (conduit.isSourceClosed()) {
                    return;
                }

                conduit.markSourceClosed();

                // The channel is closed at once only when no data is queued. Otherwise only the
                // source-closed mark is set here, so queued bytes are not discarded by this
                // message.
                if (!conduit.hasPendingWrites()) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, String.format("Stream %d for node [%s] has no pending writes." +
                                        "Close now.", streamId, sourceNodeId));
                    }
                    channelSelector.scheduleClose(conduit.channel);
                } else if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, String.format("Stream %d for node [%s] has pending writes." +
                                    "Close later.", streamId, sourceNodeId));
                }
                break;
            }

            // Write data to a stream.
            case 5: {
                int streamId = map.getInt("streamid");
                long seqNum = map.getLong("seqnum");
                byte[] data = map.getByteArray("data");

                TcpConduit conduit = findStreamByNode(sourceNodeId, streamId);
                if (conduit == null) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, String.format("Stream %d received %d from node [%s], seqNum %d",
                                streamId, data.length, sourceNodeId, seqNum));
                    }
                    Log.w(TAG, "Ignoring write for node [" + sourceNodeId + "] invalid stream id: "
                            + streamId);
                    // Tells the sender the stream is gone, so it stops writing to an id this side
                    // does not know.
                    ProxyController.sendCloseMessage(sourceNodeId, streamId);
                    return;
                }

                // The first write must carry seqnum 0, which a negative lastReceivedSeqNum marks.
                // After that each write must be exactly the previous one plus one. Example: with
                // last 4 the expected value is 5, and a seqnum of 7 or 4 closes the stream.
                long expectedNum =
                        conduit.lastReceivedSeqNum < 0 ? 0 : conduit.lastReceivedSeqNum + 1;

                if (seqNum != expectedNum) {
                    Log.d(TAG, String.format("Stream %d received %d from node [%s], "
                                    + "%d total, seqNum %d, expected %d MISMATCH!!! " +
                                    "Closing stream %d", streamId, data.length, sourceNodeId,
                            conduit.bytesReceived + data.length, seqNum, expectedNum, streamId));
                    // A gap, repeat or reorder is not buffered. The stream is closed and its
                    // counters are left unchanged.
                    channelSelector.scheduleClose(conduit.channel);
                    return;
                }

                // The counters move only after the sequence check passes, so a rejected write
                // never advances them.
                conduit.lastReceivedSeqNum = seqNum;
                conduit.bytesReceived += data.length;

                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, String.format("Stream %d received %d from node [%s], "
                                    + "%d total, seqNum %d, expected %d", streamId, data.length,
                            sourceNodeId, conduit.bytesReceived, seqNum, expectedNum));
                }

                ByteBuffer buffer = ByteBuffer.wrap(data);
                // The queue is locked because the TCP relay thread consumes it while messages
                // arrive on another thread.
                synchronized (conduit.pendingWrites) {
                    conduit.pendingWrites.add(buffer);
                }

                // Queue the channel for activation and wake the network thread.
                synchronized (channelSelector.activeChannels) {
                    // The channel is queued under the selector's own lock. The wakeup below then
                    // makes a blocked select return, so the network thread can see the new data
                    // without waiting for other socket activity.
                    channelSelector.activeChannels.add(conduit.channel);
                }
                Selector selector = channelSelector.selector;
                if (selector != null) {
                    selector.wakeup();
                }
                break;
            }

            // UDP packet from the companion.
            case 6: {
                // Type 6 carries a UDP packet, the same layout UdpRelayThread sends out.
                handleCompanionPacket(map);
                break;
            }

            default: {
                LogUtil.error(TAG, MessageFormatter.format(type, "Unknown operation type "));
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        // The package receiver is registered at most once across restarts. onStop clears the flag
        // when it unregisters it.
        if (!receiverRegistered) {
            IntentFilter packageIntentFilter = new IntentFilter();
            packageIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageIntentFilter.addDataScheme("package");
            context.registerReceiver(packageReceiver, packageIntentFilter);
            receiverRegistered = true;
        }

        Log.d(TAG, "Start clockwork proxy TCP serving thread");

        // onStop resets thread to null, so a second start needs a stop in between. The receiver is
        // already registered before this check.
        if (thread != null) {
            throw new IllegalStateException("TCP relaying thread has already been started.");
        }

        // Set up the TCP server socket.
        try {
            // running is set before the relay thread starts, so its loop does not exit
            // immediately.
            channelSelector.running = true;
            channelSelector.selector = SelectorProvider.provider().openSelector();
            // Port 0 lets the OS choose a free port, which is read back below.
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLocalHost(), 0);
            channelSelector.serverChannel = ServerSocketChannel.open();
            channelSelector.serverChannel.configureBlocking(false);
            channelSelector.serverChannel.socket().bind(address);
            channelSelector.serverChannel.register(channelSelector.selector, SelectionKey.OP_ACCEPT);
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp",
                        "Listening for TCP sockets at " + channelSelector.serverChannel.socket());
            }
        } catch (IOException e) {
            // After a setup failure serverChannel may be null, so port stays -1 and the service
            // stops below, even though the relay thread has still been started.
            Log.e(TAG, "Failed to setup TCP proxy", e);
        }

        // Start running the TCP service.
        thread = new TcpRelayThread(this);
        thread.start();

        // -1 marks that no port was bound.
        int port = -1;
        ServerSocketChannel serverChannel = channelSelector.serverChannel;
        if (serverChannel != null && serverChannel.socket() != null) {
            port = serverChannel.socket().getLocalPort();
        }
        log(MessageFormatter.format(port, "Bound TCP port: "));

        // The && short-circuits, so the native service is only asked to set up when a real port
        // exists.
        if (port > 0 && proxyDelegate.setupNativeProxyService(port, null)) {
            LogUtil.debugLoggable(TAG, "Start UDP relaying thread");
            udpRelayThread = new UdpRelayThread(this, proxyDelegate);
            udpRelayThread.start();
            // The network agent is set up only after the UDP relay is running.
            proxyDelegate.setupNetworkAgent();
        } else {
            LogUtil.warn(TAG, "Cannot set up native proxy service");
            stopProxyService();
        }
    }

    @Override
    protected void onStop() {
        // Stops UDP relaying thread.
        if (udpRelayThread != null) {
            // The UDP loop is flagged to stop before the native service is torn down. When its
            // receive call then returns null, the loop sees running as false and exits instead of
            // sleeping and retrying.
            udpRelayThread.requestStop();
        }
        proxyDelegate.tearDownNativeProxyService();

        // Stops TCP relaying thread.
        if (thread != null) {
            if (Log.isLoggable("ClockworkProxyTcp", Log.DEBUG)) {
                Log.d("ClockworkProxyTcp", "Shutdown requested");
            }
            // Clearing the flag alone would not end a select that is blocked. The wakeup forces
            // the loop to re-check running.
            channelSelector.running = false;
            Selector selector = channelSelector.selector;
            if (selector != null) {
                selector.wakeup();
            }

            try {
                // Blocks until TCP relaying loop terminates.
                thread.join();
                ServerSocketChannel serverChannel = channelSelector.serverChannel;
                if (serverChannel != null) {
                    serverChannel.close();
                    channelSelector.serverChannel = null;
                }
                channelSelector.selector.close();
            } catch (InterruptedException e) {
                Log.e(TAG, "Failed to join TCP relaying thread", e);
            } catch (IOException e) {
                Log.e(TAG, "Failed to clean up status of TCP proxy", e);
            }

            Log.d(TAG, "Clockwork proxy TCP relaying thread stopped");
            // Clearing thread lets a later onStart pass its already-started check.
            thread = null;
        }

        // Stops UDP relaying thread.
        if (udpRelayThread != null) {
            LogUtil.debugLoggable(TAG, "Stop UDP relaying thread");
            // Calling requestStop a second time only sets the flag and interrupts the thread
            // again. The join waits for the loop to return.
            udpRelayThread.requestStop();
            try {
                udpRelayThread.join();
                LogUtil.debugLoggable(TAG, "Clockwork proxy UDP relaying thread stopped");
            } catch (InterruptedException e) {
                LogUtil.errorWithThrowable(TAG, e, "Failed to join udp relaying thread");
            }
            udpRelayThread = null;
        }

        // Clear all tracked streams.
        synchronized (streamMap) {
            // The locks are taken in the same order as in doAccept: streamMap first, then filter.
            // Both maps are cleared together, so neither keeps a stream the other has dropped.
            synchronized (streamMap.filter) {
                ((ArrayMap) streamMap.tracker).clear();
                ((ArrayMap) streamMap.muter).clear();
            }
        }

        // The network agent is torn down after both relays have stopped.
        proxyDelegate.tearDownNetworkAgent();
        if (receiverRegistered) {
            context.unregisterReceiver(packageReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void doAccept(SocketChannel channel) {
        // Ids start at 1 and rise with each accepted connection. An id is used up even when the
        // accept fails below.
        int streamId = streamIdCounter.getAndIncrement();

        InetSocketAddress originalDestination;
        try {
            // Level 0 (IP), option 80 (original destination).
            originalDestination = SocketHelper.getSockOptSockAddr(
                    channel.socket(), 0, 80);
            LogUtil.debugLoggableFormat(
                    TAG,
                    "doAccept: Create socket stream %d for TCP connection from %s to %s",
                    streamId,
                    channel.socket().getRemoteSocketAddress().toString(),
                    originalDestination.toString());

            // Type 3 opens a stream.
            DataMap map = buildMessage(3, streamId, null, 0L);
            // These are the raw address bytes, 4 for IPv4 or 16 for IPv6, matching what
            // handleCompanionPacket parses.
            map.putByteArray("dstaddr", originalDestination.getAddress().getAddress());
            map.putInt("dstport", originalDestination.getPort());

            // The conduit is registered in both maps before the open message is sent, so the
            // stream already exists when the companion can first refer to it.
            TcpConduit conduit = new TcpConduit(channel, getCompanionNodeId(), streamId);
            synchronized (streamMap) {
                synchronized (streamMap.filter) {
                    ((ArrayMap) streamMap.tracker).put(conduit.channel, conduit);
                    ((ArrayMap) streamMap.muter).put(
                            AlertingRegulator.makeKey(conduit.nodeId, conduit.streamId), conduit);
                }
            }

            if (sendToNode(getCompanionNodeId(), map)) {
                LogUtil.debugLoggableFormat(TAG,
                        "doAccept: rpc succeeded. Activate stream %s", streamId);
            } else {
                LogUtil.debugLoggable(TAG, "doAccept: failed to send TYPE_OPEN, closing the" +
                        " connection.");
                // A failed open closes the local connection through the selector.
                channelSelector.scheduleClose(channel);
            }
        } catch (SocketException e) {
            LogUtil.debugLoggableWithThrowable(TAG, e, "Error getting original destination " +
                    "address of the socket");
            try {
                // The exception can only come from the option lookup, before any conduit is
                // registered, so closing the socket is the only cleanup needed.
                channel.close();
            } catch (IOException closeError) {
                Log.w(TAG, "Failed to close accepted socket", closeError);
            }
        }
    }

    @Override
    public void onConnectedNodesChanged(List<NodeParcelable> nodes) {
        LogUtil.debugLoggableFormat(TAG, "Connected nodes: %s", nodes);
        // Only the first nearby node in list order is used. An empty list, or one with no nearby
        // node, stops the proxy.
        NodeParcelable nearbyNode = null;
        for (NodeParcelable node : nodes) {
            if (node.isNearby) {
                nearbyNode = node;
                break;
            }
        }
        if (nearbyNode == null) {
            log("No nearby node, stop proxy.");
            synchronized (nodeIdLock) {
                // The id is cleared before stopping, so later lookups fall back to the default id.
                companionNodeId = null;
            }
            proxyDelegate.setProxyAvailability(false);
            stopProxyService();
            return;
        }
        log("Found nearby node: " + nearbyNode.toString());
        LogUtil.debugLoggableFormat(TAG, "onPeerRetrieved node= %s", nearbyNode);
        synchronized (nodeIdLock) {
            companionNodeId = nearbyNode.id;
        }
        proxyDelegate.setProxyAvailability(true);
        // Every change that still has a nearby node requests a start and refreshes the chosen id.
        startProxyService();
    }

    @Override
    public void dumpState(IndentingPrinter writer, boolean verbose) {
        writer.increaseIndent();
        String str;
        // States 0, 1 and 2 have names. Any other value prints as STARTED.
        switch (state) {
            case 0:
                str = "STOPPED";
                break;
            case 1:
                str = "STOPPING";
                break;
            case 2:
                str = "STARTING";
                break;
            default:
                str = "STARTED";
                break;
        }
        writer.println("Service state: ".concat(str));
        writer.println("Looper");
        handler.dump(writer, "");
        int streamCount;
        // Only streamMap.filter is taken here, not the outer streamMap monitor used by writers.
        synchronized (streamMap.filter) {
            streamCount = ((ArrayMap) streamMap.tracker).size();
        }
        writer.println(MessageFormatter.format(streamCount,
                "Active Streams: count="));
        if (verbose) {
            streamMap.dumpState(writer, true);
        }
        writer.println("#####################################");
        writer.println("Activity log:");
        writer.increaseIndent();
        // The log buffer is held while it is printed, so the entries are not changed mid-dump.
        synchronized (logBuffer) {
            for (Object entry : logBuffer) {
                writer.println(entry);
            }
        }
        writer.decreaseIndent();
        synchronized (nodeIdLock) {
            writer.println("Companion node id=" + companionNodeId);
        }
        if (verbose && proxyDelegate != null) {
            writer.println("Packkage whitelist: " + proxyDelegate.getPackageWhitelistCsv());
        }
    }

    /**
     * Get companion node id. The returned id will never be <code>null</code>.
     */
    public String getCompanionNodeId() {
        synchronized (nodeIdLock) {
            LogUtil.verboseFormat(TAG, "Companion node id: %s", companionNodeId);
            // A null id is replaced by a fixed fallback, so callers never receive null.
            return companionNodeId != null ? companionNodeId : "othernode";
        }
    }
}
