/*
 * Owns the lifecycle of one Wearable channel to a remote node: the API client, the channel and its
 * reader and writer, a timeout posted on a Handler, and reporting of errors and closure to a
 * ConnectionStateListener. A controller first sets callback and timeout and connects the client,
 * then either hands over a channel through handleChannel or starts node discovery. handleChannel
 * re-arms the timeout and asks for the channel's input stream asynchronously. Init, disconnect and
 * stream errors map to codes 1, 2 and 3 in handleConnectionError, which notifies the listener and
 * then closes. lock guards the active check in close and handleChannel, and the teardown in close.
 */
package com.google.android.clockwork.common.protocomm;

import android.os.Handler;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.protocomm.channel.ChannelIOProvider$$Lambda$0;
import com.google.android.clockwork.common.protocomm.channel.ChannelIOProvider$1;
import com.google.android.clockwork.common.protocomm.channel.ChannelIOProvider$2;
import com.google.android.clockwork.common.protocomm.channel.ChannelIOProvider$5;
import com.google.android.clockwork.common.protocomm.channel.DefaultNodeApiProvider$5;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider$ConnectedNodesCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.Wearable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Common utilities for reading/writing from a channel.
 */
public final class IOProvider implements Closeable {
    /** The active callback. */
    public IOProvider$Callback callback;

    /** Timeout period in milliseconds, or {@code 0} to disable timeout handling. */
    public long timeout;

    /** The channel being managed. */
    public Channel channel;

    /** The stream reader. */
    public Reader streamReader;

    /** The stream writer. */
    public Writer streamWriter;

    /** Whether the remote node and channel are being actively managed. */
    public boolean active;

    /**
     * Names the stage the pending timeout guards, such as "nearby node" or "streams";
     * removeTimeout resets it to null.
     */
    public String timeoutCheckpoint;
    public final NodeApiProvider nodeProvider;
    public final GoogleApiClient client;
    public final ProtoParser parser;
    public final IExecutors executors;
    public final ConnectionStateListener connectionListener;
    public final String channelPath;
    public final String remoteNodeId;
    public final String remoteId;
    private final Handler handler;
    private final Runnable doTimeout;
    private final String logId;
    private final ChannelApi.ChannelListener channelListener;
    public final ConnectionStateListener streamListener;
    public final NodeApiProvider$ConnectedNodesCallback connectedNodesCallback;
    /**
     * Serializes close and the active check in handleChannel; the listener callbacks themselves
     * run outside it.
     */
    public final Object lock;

    public IOProvider(GoogleApiClientProvider googleApiClientProvider, ProtoParser protoParser, IExecutors executors, Channel channel, String remoteNodeId, String channelPath, ConnectionStateListener connectionListener) {
        // A no-argument Handler binds to the constructing thread's Looper, so doTimeout runs on
        // that thread.
        this.handler = new Handler();
        this.doTimeout = new ChannelIOProvider$$Lambda$0(this);
        this.lock = new Object();
        this.timeout = 0L;
        this.channelListener = new ChannelIOProvider$1(this);
        this.streamListener = new ChannelIOProvider$2(this);
        this.connectedNodesCallback = new NodeApiProvider$ConnectedNodesCallback(this);
        this.client = googleApiClientProvider.getBuilder().addApi(Wearable.API).build();
        this.parser = protoParser;
        this.executors = executors;
        this.nodeProvider = new NodeApiProvider(googleApiClientProvider, new MinimalHandler(new Handler()));
        this.connectionListener = connectionListener;
        // A given channel makes the provider active at once and supplies the node id and path, so
        // the remoteNodeId and channelPath arguments are ignored.
        if (channel != null) {
            this.channel = channel;
            this.active = true;
            this.remoteNodeId = channel.getNodeId();
            this.channelPath = channel.getPath();
        } else {
            this.remoteNodeId = remoteNodeId;
            this.channelPath = channelPath;
        }
        String valueOf = String.valueOf(this.remoteNodeId);
        String valueOf2 = String.valueOf(this.channelPath);
        // remoteId is node id followed by path, e.g. "n1" and "/p" give "n1/p"; an empty path
        // leaves just the node id, and a null part becomes "null" via String.valueOf.
        this.remoteId = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
        this.logId = CalendarFilter.instancePrefix(this, this.remoteId);
    }
    
    @Override 
    public final void close() {
        logD("close");
        synchronized (this.lock) {
            // Removing the nodes callback is posted even when already closed, so node discovery
            // results stop arriving either way.
            final NodeApiProvider nodeApiProvider = this.nodeProvider;
            if (nodeApiProvider != null) {
                final NodeApiProvider$ConnectedNodesCallback connectedNodesCallback = this.connectedNodesCallback;
                nodeApiProvider.handler.post(new DefaultNodeApiProvider$5(nodeApiProvider, connectedNodesCallback));
            }
            // Any pending timeout is cancelled before the active check, so it is cancelled even on
            // a repeated close.
            removeTimeout();
            if (!this.active) {
                logW("attempting to close() when already closed");
                return;
            }
            // Close failures are logged rather than thrown, so the channel and client are still
            // released after a failed stream close.
            if (this.streamReader != null) {
                try {
                    this.streamReader.close();
                } catch (IOException e) {
                    logW(e, "Exception closing stream reader");
                }
            }
            if (this.streamWriter != null) {
                try {
                    this.streamWriter.close();
                } catch (IOException e2) {
                    logW(e2, "Exception closing stream writer");
                }
            }
            // The listener is removed before the channel closes, and the field is cleared so later
            // disconnect errors no longer match this channel.
            if (this.channel != null) {
                this.channel.removeListener(this.client, this.channelListener);
                this.channel.close(this.client);
                this.channel = null;
            }
            if (this.client.isConnected()) {
                this.client.disconnect();
            }
            this.active = false;
        }
        // State 1 is reported outside the lock and only after a real teardown.
        if (this.connectionListener != null) {
            this.connectionListener.onStateChanged(1);
        }
    }
    
    /**
     * Ignored when inactive; otherwise the timeout restarts under the "streams" label before the
     * channel is adopted.
     */
    public final void handleChannel(final Channel channel) {
        synchronized (this.lock) {
            if (!this.active) {
                logD("handleChannel but not active");
                return;
            }
            resetTimeout("streams");
        }
        logD("handleChannel");
        // The channel is stored and its listener added outside the lock, after the active check
        // has passed.
        this.channel = channel;
        this.channel.addListener(this.client, this.channelListener);
        logD("getting input stream");
        // The input stream arrives asynchronously and goes to a callback that is told which
        // channel it came from.
        channel.getInputStream(this.client).setResultCallback(new ChannelIOProvider$5(this, channel));
    }
    
    public final void handleInitError(final String s) {
        logD("handleInitError: %s", s);
        handleConnectionError(1);
    }
    
    /**
     * Error codes seen here are 1 for init, 2 for disconnect and 3 for stream errors. The active
     * check is made without taking lock.
     */
    public final void handleConnectionError(final int obj) {
        if (!this.active) {
            logD("error received while not active: %s", obj);
            return;
        }
        // The listener gets onError first, then onStateChanged(1) from close.
        if (this.connectionListener != null) {
            logD("informing listener of error.");
            this.connectionListener.onError(obj);
        }
        close();
    }

    /**
     * Removing first keeps at most one doTimeout pending. Example: with timeout 30000, doTimeout
     * runs 30 s later unless reset or removed, while a timeout of 0 only clears the old one.
     */
    public final void resetTimeout(final String timeoutCheckpoint) {
        removeTimeout();
        final long timeout = this.timeout;
        if (timeout > 0L) {
            this.timeoutCheckpoint = timeoutCheckpoint;
            this.handler.postDelayed(this.doTimeout, timeout);
        }
    }
    
    public final void logD(final String s, final Object... array) {
        CalendarFilter.pLogDOrNotUser("ChannelIOProvider", this.logId, s, array);
    }
    
    public final void logW(final String s, final Object... array) {
        CalendarFilter.pLogW("ChannelIOProvider", this.logId, s, array);
    }
    
    private final void logW(final Throwable t, final String s, final Object... array) {
        CalendarFilter.pLogW("ChannelIOProvider", this.logId, t, s, array);
    }
    
    public final void removeTimeout() {
        this.handler.removeCallbacks(this.doTimeout);
        this.timeoutCheckpoint = null;
    }

    /**
     * Handles a disconnect reported for a channel; the two ints are only logged, and an error on
     * the current channel becomes code 2.
     */
    public static void access$000$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR7DLPIUTR5C5P62OJCCKNK6Q31DPN6AR1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMIA955B0____0(IOProvider provider,
            Channel channel, String s, int i, int i1) {
        provider.logD("handleDisconnectError: %s (%d - %d)", s, i, i1);
        // Only errors on the channel currently in use are acted on.
        if (!channel.equals(provider.channel)) {
            provider.logD("error related to a different channel");
        } else {
            provider.handleConnectionError(2);
        }
    }

    /**
     * Turns a stream failure into connection error code 3, which notifies the listener and closes
     * the provider if it is active.
     */
    public static void access$300$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EP9AO______0(IOProvider provider) {
        provider.logD("handleStreamError");
        provider.handleConnectionError(3);
    }
}
