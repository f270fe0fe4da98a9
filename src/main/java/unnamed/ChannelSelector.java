/*
 * Keeps the state of a non-blocking socket selector for proxied TCP connections: one reusable read
 * buffer, the Selector, a server channel, sets of channels, and the ConduitListener that learns of
 * closes. Other threads ask for a close through scheduleClose, which only queues the channel and
 * wakes the selector. cancelKey and closeChannel do the actual closing, and for socket channels
 * the listener is told before the socket is closed.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.Set;
import javax.inject.Provider;

public final class ChannelSelector
{

    public final ByteBuffer readBuffer;
    public final ConduitListener listener;
    public Selector selector;
    /**
     * Holds the channels queued by scheduleClose. It is guarded by its own monitor because
     * scheduleClose is also called from the proxy's handler thread.
     */
    public final Set channelsToClose;
    public final Provider factory;
    public volatile boolean running;
    public final Set pendingRegistrations;
    public ServerSocketChannel serverChannel;
    public final Set activeChannels;

    public final void cancelKey(SelectionKey selectionkey)
    {
        selectionkey.cancel();
        SelectableChannel selectablechannel = selectionkey.channel();
        if(selectablechannel instanceof SocketChannel)
        {
            // Socket channels go through closeChannel so the listener sees the close. Other
            // channels, such as the server channel, are just closed, and a failure is only logged.
            closeChannel((SocketChannel)selectionkey.channel());
            return;
        }
        try
        {
            selectablechannel.close();
            return;
        }
        catch(IOException ioexception)
        { Log.e("ClockworkProxyTcp", (new StringBuilder("Failed to close non-socket channel: ")).append(ioexception).toString());
        }
    }

    public final void scheduleClose(SocketChannel socketchannel)
    {

        synchronized (channelsToClose) {
            channelsToClose.add(socketchannel);
        }

        // The selector may not be opened yet. In that case the channel stays queued with no
        // wakeup; otherwise wakeup makes a blocked select() return.
        if(selector != null)
        {
            selector.wakeup();
        }
    }

    public final void closeChannel(SocketChannel socketchannel)
    {
        try
        {
            // The listener is called first, while the channel is still open. An IOException from
            // close() is logged, not rethrown.
            listener.close(socketchannel);
            socketchannel.close();
            if(Log.isLoggable("ClockworkProxyTcp", Log.DEBUG))
            {
                Log.d("ClockworkProxyTcp", "Closed channel");
            }

            return;
        } catch (IOException ioexception)
        { Log.e("ClockworkProxyTcp", (new StringBuilder("Failed to close channel: ")).append(ioexception).toString());
        }
    }

    public ChannelSelector(ConduitListener listener, Provider provider)
    { readBuffer = ByteBuffer.allocate(16384);
        channelsToClose = new HashSet();
        pendingRegistrations = new HashSet();
        activeChannels = new HashSet();
        this.listener = listener;
        factory = provider;
    }

}
