// Stand-in for the device's proxy library (UDP packet exchanged with the native transparent proxy);
// written from its callers.
package com.google.android.clockwork.proxy;

/** One UDP datagram with its original source and destination, and the result of the read. */
public class UdpPacket {
    /** The read succeeded. */
    public static final int RESULT_OK = 0;
    /** The read failed. */
    public static final int RESULT_ERROR = 1;
    /** The native service has been torn down. */
    public static final int RESULT_SERVICE_CLOSED = 2;

    private byte[] srcAddress;
    private int srcPort;
    private byte[] dstAddress;
    private int dstPort;
    private byte[] payload;
    private int result = RESULT_OK;

    public byte[] getSrcAddress() { return srcAddress; }
    public void setSrcAddress(byte[] srcAddress) { this.srcAddress = srcAddress; }
    public int getSrcPort() { return srcPort; }
    public void setSrcPort(int srcPort) { this.srcPort = srcPort; }
    public byte[] getDstAddress() { return dstAddress; }
    public void setDstAddress(byte[] dstAddress) { this.dstAddress = dstAddress; }
    public int getDstPort() { return dstPort; }
    public void setDstPort(int dstPort) { this.dstPort = dstPort; }
    public byte[] getPayload() { return payload; }
    public void setPayload(byte[] payload) { this.payload = payload; }
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
}
