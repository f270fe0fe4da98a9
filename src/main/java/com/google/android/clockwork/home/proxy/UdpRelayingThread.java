/*
 * Loops reading UDP packets from the native proxy through the delegate and forwards the ones it
 * examines to the companion node as type 6 messages. Each message carries the address bytes, ports
 * and payload under the same keys that ClockworkHomeProxy reads back for type 6. A null read
 * pauses one second unless shutdown was requested, and error or closed results end the thread.
 * shutdown clears the volatile flag and interrupts, so a sleeping loop wakes and exits at its next
 * check.
 */
package com.google.android.clockwork.home.proxy;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.android.clockwork.proxy.ProxyDelegate;
import com.google.android.clockwork.proxy.UdpPacket;
import com.google.android.gms.wearable.DataMap;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * Reads outgoing UDP packets from the native side (TProxy on the watch) and forwards
 * DNS packets to the companion node.
 */
@SuppressLint("ThreadUsage")
public final class UdpRelayingThread extends Thread {

    private final ClockworkHomeProxy clockworkProxy;
    private final ProxyDelegate delegate;
    /**
     * Volatile so a shutdown called from another thread is seen by the loop.
     */
    private volatile boolean running;

    UdpRelayingThread(ClockworkHomeProxy clockworkProxy, ProxyDelegate delegate) {
        super("ClockworkProxyUdpRelayingThread");
        this.clockworkProxy = clockworkProxy;
        this.delegate = delegate;
        running = true;
    }

    @Override
    public final void run() {
        Log.d("ClockworkProxyUdp", "Udp relaying thread started");
        try {
            while (running) {
                // A null result is treated as a failed read.
                UdpPacket packet = delegate.recvTProxyUdpPacket();
                if (packet == null) {
                    // After shutdown, a null read ends the loop quietly instead of logging and
                    // sleeping.
                    if (!running) {
                        break;
                    }
                    Log.e("ClockworkProxyUdp",
                            "Failed to read udp packet from TProxy, sleeping for one second...");
                    try {
                        // The pause keeps repeated failed reads from spinning. An interrupt from
                        // shutdown cuts it short, and the loop condition then ends the thread.
                        Thread.sleep(1000L);
                    } catch (InterruptedException ie) {
                        // ignore
                    }
                } else {
                    // DNS port is 53
                    if ((packet.getResult() == 1) || (packet.getResult() == 2)
                            || ((packet.getDstPort() == 53) && (packet.getPayload().length >= 12))) {
                        // Error and closed results are always examined; otherwise only packets to
                        // port 53 whose payload is at least 12 bytes, the size of a DNS header,
                        // are examined. All others are dropped silently.
                        switch (packet.getResult()) {
                            // Returning ends the thread for good; there is no retry.
                            case 1: /* RESULT_ERROR */
                                Log.e("ClockworkProxyUdp", "Failed to receive udp packets from TProxy");
                                return;
                            case 2: /*RESULT_SERVICE_CLOSED */
                                Log.w("ClockworkProxyUdp", "Native service has been torn down");
                                return;
                            default:
                                InetSocketAddress srcAddr;
                                InetSocketAddress dstAddr;
                                // InetAddress.getByAddress accepts only 4- or 16-byte addresses.
                                // Any other length throws UnknownHostException, which is caught
                                // outside the loop and ends the thread.
                                srcAddr = new InetSocketAddress(
                                        InetAddress.getByAddress(packet.getSrcAddress()),
                                        packet.getSrcPort());
                                dstAddr = new InetSocketAddress(
                                        InetAddress.getByAddress(packet.getDstAddress()),
                                        packet.getDstPort());

                                if (Log.isLoggable("ClockworkProxyUdp", Log.DEBUG)) {
                                    Log.d("ClockworkProxyUdp", new StringBuilder(56 + String
                                            .valueOf(srcAddr).length() + String.valueOf(dstAddr)
                                            .length()).append("Got packet with ").append(packet
                                            .getPayload().length).append(" bytes, from: ").append(
                                            srcAddr).append(" original dst: ").append(dstAddr)
                                            .toString());
                                }

                                byte[] packetData = packet.getPayload();
                                byte[] srcAddrData = srcAddr.getAddress().getAddress();
                                int srcPort = srcAddr.getPort();
                                byte[] dstAddrData = dstAddr.getAddress().getAddress();
                                int dstPort = dstAddr.getPort();

                                DataMap map = new DataMap();
                                map.putInt("type", 6 /* TYPE-UDP */);
                                map.putByteArray("srcaddr", srcAddrData);
                                map.putInt("srcport", srcPort);
                                map.putByteArray("dstaddr", dstAddrData);
                                map.putInt("dstport", dstPort);
                                map.putByteArray("data", packetData);
                                // The send result is ignored, so a failed send drops the packet.
                                ClockworkHomeProxy.sendToNode(
                                        this.clockworkProxy.getCompanionNodeId(), map);
                                break;
                        }
                    }
                }
            }
        } catch (UnknownHostException e) {
            Log.e("ClockworkProxyUdp", "Unknown host", e);
        }
    }

    /**
     * Does not wait for the thread to finish; stopUdpRelayingThread joins after calling this.
     */
    public final void shutdown() {
        running = false;
        interrupt();
    }
}
