/*
 * Pulls UDP packets from the native transparent proxy on its own thread and forwards DNS-bound
 * ones to the companion node as type 6 messages. The loop runs until running is cleared, the
 * native side reports an error or teardown, or an address fails to parse. Empty reads while
 * running are retried once per second. CompanionProxyService creates and starts it, then stops it
 * with requestStop and join.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;
import com.google.android.clockwork.proxy.ProxyDelegate;
import com.google.android.clockwork.proxy.UdpPacket;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * Udp relaying thread.
 */
public final class UdpRelayThread extends Thread {
    private static final String TAG = "ClockworkProxyUdp";

    /**
     * Whether the relaying loop should keep running.
     */
    protected volatile boolean running;
    /**
     * The delegate whose native proxy supplies the packets.
     */
    private final ProxyDelegate proxy;
    /**
     * Used only to read the current companion node id for each send.
     */
    private final CompanionProxyService service;

    protected void relayUdpPackets() {
        LogUtil.debugLoggable(TAG, "Udp relaying thread started");

        // Loop and forward UDP packets.
        try {
            while (running) {
                // This call blocks. A null result means nothing was read.
                UdpPacket packet = proxy.recvTProxyUdpPacket();

                if (packet == null) {
                    // A null read while running is treated as a transient error and retried. A
                    // null read after a stop request ends the loop.
                    if (running) {
                        LogUtil.error(TAG, "Failed to read udp packet from TProxy, " +
                                "sleeping for one second...");
                        // Sleep for 1 sec to prevent excessive errors in log file.
                        try {
                            // requestStop interrupts this sleep. The catch then falls through to
                            // continue, and the loop re-checks running.
                            Thread.sleep(1000);
                            continue;
                        } catch (InterruptedException e) {
                        }
                        continue;
                    } else {
                        break;
                    }
                }

                // Ignores udp packets sent to port other than 53; error and closed results are
                // always examined.
                if (packet.getResult() != 1 && packet.getResult() != 2 && packet.getDstPort() != 53) {
                    continue;
                }

                // Ignores invalid DNS packet (DNS header is at least 12 bytes).
                if (packet.getResult() != 1 && packet.getResult() != 2 && packet.getPayload().length < 12) {
                    continue;
                }

                // Result 1 (receive failure) and result 2 (native teardown) end the thread. Every
                // other result is forwarded.
                switch (packet.getResult()) {
                    default: {
                        InetSocketAddress source =
                                new InetSocketAddress(
                                        InetAddress.getByAddress(packet.getSrcAddress()),
                                        packet.getSrcPort());
                        InetSocketAddress dstOriginalDst =
                                new InetSocketAddress(
                                        InetAddress.getByAddress(packet.getDstAddress()),
                                        packet.getDstPort());
                        LogUtil.debugLoggableFormat(
                                TAG,
                                "Got packet with %s bytes, from: %s original dst: %s",
                                packet.getPayload().length,
                                source.toString(),
                                dstOriginalDst.toString());
                        byte[] data = packet.getPayload();
                        // The addresses go out as raw byte arrays, which handleCompanionPacket
                        // turns back into addresses on the receiving end.
                        byte[] src = source.getAddress().getAddress();
                        byte[] msr = dstOriginalDst.getAddress().getAddress();
                        DataMap map = new DataMap();
                        // Type 6 carries a UDP packet.
                        map.putInt("type", 6);
                        map.putByteArray("srcaddr", src);
                        map.putInt("srcport", source.getPort());
                        map.putByteArray("dstaddr", msr);
                        map.putInt("dstport", dstOriginalDst.getPort());
                        map.putByteArray("data", data);
                        // The send's outcome is not checked, so a failed send silently drops the
                        // packet.
                        ProxyController.sendToNode(service.getCompanionNodeId(), map);
                        break;
                    }
                    case 1:
                        LogUtil.error(TAG, "Failed to receive udp packets from TProxy");
                        return;
                    case 2:
                        LogUtil.warn(TAG, "Native service has been torn down");
                        return;
                }
            }
        } catch (UnknownHostException e) {
            // An address that cannot be parsed ends the whole relay thread, not just the current
            // packet.
            LogUtil.errorWithThrowable(TAG, e, "Unknown host");
        }
    }

    public UdpRelayThread(CompanionProxyService service, ProxyDelegate proxy) {
        super("ClockworkProxyUdpRelayingThread");
        this.service = service;
        this.proxy = proxy;
        // running starts true, so the loop runs as soon as start is called.
        running = true;
    }

    /**
     * Request this thread to stop.
     */
    public final void requestStop() {
        // The interrupt wakes the one-second retry sleep, so the thread notices the stop promptly.
        running = false;
        interrupt();
    }

    @Override
    public final void run() {
        // Run the relaying loop.
        relayUdpPackets();
    }
}
