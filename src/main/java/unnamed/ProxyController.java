/*
 * Bridges local TCP sockets and connected wearable nodes through the Wearable MessageApi. Start
 * and stop requests are posted to a ProxyHandler on a dedicated HandlerThread, which moves state
 * and calls onStart or onStop; subclasses supply onStart. As its ChannelSelector's
 * ConduitListener, it sends bytes read from a socket to the owning node as type 5 messages with
 * rising sequence numbers and flushes each stream's queued buffers to its socket. On close it
 * drops the stream and sends the node a type 4 message. Streams live in streamMap, indexed both by
 * channel and by a node-plus-stream key.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.wearable.MessageApi;

import com.google.android.clockwork.host.WearableHost;

import android.content.Context;
import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import javax.inject.Provider;

public abstract class ProxyController
        implements
        MessageListener, ConnectedNodesChangedListener, ConduitListener, StateDumpable {

    protected final Context context;

    /**
     * Always puts type, stream id and sequence number, but puts data only when non-null, so close
     * messages carry no data key.
     */
    protected static DataMap buildMessage(int i, int j, byte data[], long l) {
        DataMap DATA = new DataMap();
        DATA.putInt("type", i);
        DATA.putInt("streamid", j);
        DATA.putLong("seqnum", l);
        if(data != null)
        {
            DATA.putByteArray("data", data);
        }
        return DATA;
    }


    public static boolean sendToNode(String s, DataMap dataMap) {
        if(Log.isLoggable("ClockworkProxy", Log.DEBUG))
        {
            Log.d("ClockworkProxy", TimerEvent.wrapString(s, "sendToNode [", "]"));
        }
        // Sends the serialized DataMap to node s on the proxy path and waits for the outcome. A
        // failed status is logged with the message type and reported as false.
        MessageApi.SendMessageResult sendResult = (MessageApi.SendMessageResult) WearableHost.await(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), s, ProxyConstants.path, dataMap.toByteArray()));
        if(!sendResult.getStatus().isSuccess())
        {
            Log.w("ClockworkProxy", (new StringBuilder(String.valueOf(s).length() + 34)).append("Exception sendToNode [").append(s).append("]: type ").append(dataMap.getInt("type")).append(": ").append(sendResult.getStatus()).toString());
            return false;
        } else
        {
            return true;
        }
    }

    protected static final void sendCloseMessage(String s , int i) {
        if(Log.isLoggable("ClockworkProxy", Log.DEBUG)) {
            Log.d("ClockworkProxy", (new StringBuilder(String.valueOf(s).length() + 57)).append("Sending close message to node [").append(s).append("] stream ").append(i).toString());
        }
        // Type 4 with no payload and sequence number 0.
        sendData(s, 4, i, null, 0x0L);
    }

    public final void startProxyService() {
    log("Send start request to handler thread by startProxyService");  
    // Only posts what=1; onStart later runs on the handler thread. ProxyHandler ignores the
    // request when the proxy is already starting or started.
    handler.sendEmptyMessage(1);

    }

    public final void stopProxyService()
    {
        log("Send stop request to handler thread by stopProxyService");
        // Posts what=2. ProxyHandler ignores it when the proxy is already stopping or stopped.
        handler.sendEmptyMessage(2);

    }

    private final TcpConduit findStream(SocketChannel socketchannel) {
        TcpConduit TCPCONDUIT;
        // The lock order here is streamMap, then its filter, as in findStreamByNode and close.
        // Keeping that order avoids deadlock.
        synchronized(streamMap) {
            AlertingRegulator alertingregulator = streamMap;
            synchronized(alertingregulator.filter) {
                TCPCONDUIT = (TcpConduit)((ArrayMap) alertingregulator.tracker).get(socketchannel);
        }

        }
        return TCPCONDUIT;

    }

    @Override
    public final int write(SocketChannel socketchannel) {
        TcpConduit TCPCONDUIT = findStream(socketchannel) ;
        int i = -1;
        // A channel with no registered stream gets -1, and nothing is written.
        if (TCPCONDUIT == null)
        {
            Log.w("ClockworkProxy", "Ignoring write for invalid stream channel.");
            i = -1;
            return i;
        }
        try
        {

            if(Log.isLoggable("ClockworkProxy", Log.DEBUG))


            {
                Log.d("ClockworkProxy", (new StringBuilder(44)).append("Writing now to stream ").append(TCPCONDUIT.streamId).append(" for node [").append(TCPCONDUIT.nodeId).append("].").toString());
            }
            // Held for the whole flush, so no other holder of this monitor changes the queue
            // mid-loop.
            synchronized(TCPCONDUIT.pendingWrites) {
                i = 0;
                while (!TCPCONDUIT.pendingWrites.isEmpty()) {
                    ByteBuffer BUFFER = (ByteBuffer) TCPCONDUIT.pendingWrites.getFirst();
                    i += TCPCONDUIT.channel.write(BUFFER);
                    // A partly written head stays queued and the loop stops, which keeps byte
                    // order. For example, with buffers of 100 and 50 bytes and room for 120, the
                    // first buffer is written and removed, 20 bytes of the second are written, and
                    // 120 is returned.
                    if (BUFFER.hasRemaining()) {
                        break;
                    }
                    TCPCONDUIT.pendingWrites.removeFirst();
                }

            }

            // Once the node has closed its side and every queued byte is out, the socket is queued
            // for closing too.
            if(!TCPCONDUIT.hasPendingWrites() && TCPCONDUIT.isSourceClosed())

            {
                Log.d("ClockworkProxy", (new StringBuilder(84)).append(String.format("Closing Stream %d: the node [%s] closed and all writes flushed.", new Object[] {
                        Integer.valueOf(TCPCONDUIT.streamId), TCPCONDUIT.nodeId
                })).toString());
                channelSelector.scheduleClose(socketchannel);
            }
        } catch(IOException ioexception)
        {
            Log.e("ClockworkProxy", (new StringBuilder(71)).append("Failed to write data to stream ").append(TCPCONDUIT.streamId).append(" for node [").append(TCPCONDUIT.nodeId).append("].").toString(), ioexception);
            channelSelector.scheduleClose(socketchannel);
            // 0xffffffff is -1. The channel is queued for closing, and the caller gets the same
            // code as for an unknown stream.
            return 0xffffffff;
        }
        return i;

    }

    protected final TcpConduit findStreamByNode(String s, int i) {
        {
            synchronized(streamMap) {
                AlertingRegulator alertingregulator = streamMap;
                synchronized(alertingregulator.filter) {
                    // Looks up by node and stream id through the key makeKey builds. Returns null
                    // when no such stream is registered.
                    String key = AlertingRegulator.makeKey(s, i);
                    TcpConduit TCPCONDUIT = (TcpConduit) ((ArrayMap) alertingregulator.muter).get(key);
                    return (TcpConduit)TCPCONDUIT;

                }
            }
        }
    }

    @Override
    public final void close(SocketChannel socketchannel) {
        TcpConduit TCPCONDUIT;
        synchronized(streamMap) {
            AlertingRegulator alertingregulator = streamMap;
            synchronized(alertingregulator.filter) {
                TCPCONDUIT = (TcpConduit)((ArrayMap) alertingregulator.tracker).get(socketchannel);
                // Both index entries are removed together so lookups by channel and by key cannot
                // disagree.
                if(TCPCONDUIT != null) {
                    ((ArrayMap) alertingregulator.tracker).remove(TCPCONDUIT.channel);
                    ((ArrayMap) alertingregulator.muter).remove(AlertingRegulator.makeKey(TCPCONDUIT.nodeId, TCPCONDUIT.streamId));
                }

            }
        }
        // Sending waits for the result, so it happens after both locks are released.
        if(TCPCONDUIT != null) {
            // Only a stream whose node has not already closed gets a close message. A node that
            // closed first, or was invalidated by ProxyHandler, is not told again.
            if(!TCPCONDUIT.isSourceClosed()) {
                Log.d("ClockworkProxy", (new StringBuilder(44)).append("Closed TCP Stream ").append(TCPCONDUIT.streamId).append(" for node [").append(TCPCONDUIT.nodeId).append("].").toString());
                sendCloseMessage(TCPCONDUIT.nodeId, TCPCONDUIT.streamId);
                TCPCONDUIT.markSourceClosed();
            }
            return;
        } else {
            return;
        }
    }

    @Override
    public final void read(SocketChannel socketchannel, ByteBuffer bytebuffer) {
        TcpConduit TCPCONDUIT = findStream( socketchannel);
        if (TCPCONDUIT != null)
        {
            // The buffer must already be positioned for reading; all of its remaining bytes are
            // copied and forwarded.
            int i = bytebuffer.remaining();
            if (i == 0)
            {
                if(Log.isLoggable("ClockworkProxy", Log.DEBUG))
                {
                    Log.d("ClockworkProxy", "doRead: avoiding sending 0 bytes");
                }

            } else
            {
                byte data[] = new byte[i];
                bytebuffer.get(data);
                long l = TCPCONDUIT.lastSentSeqNum;
                long l1;
                // Sequence numbers start at 0 from the -1 sentinel and rise by one per forwarded
                // chunk: -1 gives 0, then 0 gives 1.
                if (l < 0L)
                {
                    l1 = 0L;
                } else
                {
                    l1 = 1L + l;
                }
                // On failure the number is not used up, and the stream is queued for closing. On
                // success lastSentSeqNum and bytesSent advance; for example, a first 300-byte
                // chunk leaves seqNum 0 and 300 bytes in total.
                if (!sendData(TCPCONDUIT.nodeId, 5, TCPCONDUIT.streamId, data, l1))
                {
                    if(Log.isLoggable("ClockworkProxy", Log.DEBUG))
                    {
                        Log.d("ClockworkProxy", (new StringBuilder(69)).append("doRead: failed to forward TCP packets to node [").append(TCPCONDUIT.nodeId).append("] Closing stream ").append(TCPCONDUIT.streamId).toString());
                    }
                    channelSelector.scheduleClose(TCPCONDUIT.channel);
                } else
                {
                    TCPCONDUIT.lastSentSeqNum = l1;
                    TCPCONDUIT.bytesSent += i;
                    if(Log.isLoggable("ClockworkProxy", Log.DEBUG))
                    {
                        Log.d("ClockworkProxy", (new StringBuilder(106)).append("doRead: forwarded TCP packets to node [").append(TCPCONDUIT.nodeId).append("] through stream ").append(TCPCONDUIT.streamId).append(", ").append(i).append(" bytes, ").append(TCPCONDUIT.bytesSent).append(" total, seqNum ").append(l1).toString());
                        return;
                    }
                }
                return;
            }
        } else
        {
            Log.w("ClockworkProxy", "doRead: unexpected inactive stream");
        }
        }

    protected final void log(String s) {

        Log.d("ClockworkProxy", s);
        // The StrictMode policy allows disk reads around the formatting and is restored in
        // finally, even if formatting throws.
        StrictMode.ThreadPolicy threadpolicy = CwStrictMode.allowDiskReads();
        try
        {
            String SD = "MM-dd HH:mm:ss.SSS";
            Locale LO = Locale.US;
            SimpleDateFormat SDF = new SimpleDateFormat(SD,LO );
            Date DA = new Date();
            s = (new StringBuilder()).append(SDF.format(DA)).append("  ").append(s).toString();
            synchronized(logBuffer)
            {
                // Entries are capped at 200 characters, including the 20-character timestamp and
                // spacing prefix. The buffer is locked because log runs both for callers of
                // start/stopProxyService and on the handler thread.
                logBuffer.add(s.substring(0, Math.min(200, s.length())));
            }

        }
        finally
        {
            CwStrictMode.restoreStrictMode(threadpolicy);
        }
    }

    private static boolean sendData(String s, int i, int j, byte data[], long l)
    {
        return sendToNode(s, buildMessage(i, j, data, l));
    }

    @Override
    public void dumpState(IndentingPrinter writer, boolean verbose)
    {
        throw null;
    }

    public final ProxyHandler handler;
    protected final Looper looper;
    protected final ChannelSelector channelSelector;
    public final PendingQueue logBuffer;
    public final AlertingRegulator streamMap;
    public Thread thread;
    /**
     * Values are 0 stopped, 1 stopping, 2 starting and 3 started, as ProxyHandler writes them. It
     * is volatile so reads off the handler thread see the latest value.
     */
    public volatile int state;

    /**
     * Runs on the handler thread while state is 2. State becomes 3 after it returns.
     */
    protected abstract void onStart();

    /** Told the connected nodes each time the proxy checks whether it should run. */
    public abstract void onConnectedNodesChanged(java.util.List<com.google.android.gms.wearable.internal.NodeParcelable> nodes);

    protected void onStop()
    {
        throw null;
    }
    public ProxyController(Context context1,  Provider provider)
    {
        logBuffer = new PendingQueue();
        streamMap = new AlertingRegulator(1);
        state = 0;
        context = context1;
        // The selector reports socket events back to this controller as its ConduitListener.
        channelSelector = new ChannelSelector(this, provider);
        // All handler messages run in order on this one thread, which serializes start, stop and
        // node updates.
        HandlerThread thread = new HandlerThread("ClockworkProxyController");
        thread.start();
        handler = new ProxyHandler(this, thread.getLooper());
        looper = handler.getLooper();
    }
}
