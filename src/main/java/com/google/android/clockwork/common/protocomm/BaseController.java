/*
 * Drives one proto message connection over an IOProvider and gates writes on a connected state.
 * start marks the controller running, hands the provider this controller's callback and a timeout
 * read from GKeys, connects the API client, then either uses the provider's existing channel or
 * starts looking for connected nodes. running and ready are both volatile fields guarded by lock,
 * and isConnected needs both to be true. Subclasses react through handleConnected and
 * handleMessage.
 */
package com.google.android.clockwork.common.protocomm;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.protocomm.channel.DefaultNodeApiProvider$2;
import com.google.android.clockwork.common.protocomm.channel.DefaultNodeApiProvider$4;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider$ConnectedNodesCallback;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.Channel;
import com.google.protobuf.MessageLite;
import com.google.protobuf.nano.MessageNano;

/**
 * Implementation of controller.
 */
public abstract class BaseController implements Controller {
    /**
     * Guards reads and writes of running and, in isConnected, the combined check of ready and
     * running.
     */
    public final Object lock = new Object();
    public Reader reader;
    /**
     * Must be true, together with running, for isConnected to succeed; this class only reads it.
     */
    public volatile boolean ready;
    public volatile boolean running;
    public Writer writer;
    public final Controller$Callback callback;
    private final IOProvider$Callback providerCallback;
    public final Reader$Callback readerCallback;
    public final IOProvider provider;
    
    public BaseController(IOProvider ioProvider, Controller$Callback callback) {
        this.providerCallback = new IOProvider$Callback(this);
        this.readerCallback = new Reader$Callback(this);
        this.provider = ioProvider;
        this.callback = callback;
    }
    
    @Override // Controller
    public void start() {
        CalendarFilter.logDOrNotUser("ProtoCommController", "start");
        // running is set before the provider is acquired, so a connection that completes during
        // start already sees the controller as running.
        synchronized (this.lock) {
            this.running = true;
        }
        final IOProvider provider = this.provider;
        final IOProvider$Callback ioProvider$Callback = this.providerCallback;
        // The timeout is unboxed from the GKeys value; a value of 0 or less leaves the provider's
        // resetTimeout without a scheduled timeout.
        long timeout = (Long) GKeys.PROTOCOMM_CONNECTION_TIMEOUT_MILLIS.retrieve();
        provider.logD("acquire");
        provider.callback = ioProvider$Callback;
        provider.timeout = timeout;
        // The client connect is requested before either branch, because both the channel and node
        // paths use provider.client.
        provider.client.connect();
        Channel channel = provider.channel;
        if (channel == null) {
            // No channel yet: look for a connected node before the timeout runs out.
            provider.resetTimeout("nearby node");
            NodeApiProvider nodeProvider = provider.nodeProvider;
            NodeApiProvider$ConnectedNodesCallback connectedNodesCallback = provider.connectedNodesCallback;
            nodeProvider.handler.post(new DefaultNodeApiProvider$4(nodeProvider, connectedNodesCallback));
            NodeApiProvider nodeProvider2 = provider.nodeProvider;
            NodeApiProvider$ConnectedNodesCallback connectedNodesCallback2 = provider.connectedNodesCallback;
            nodeProvider2.handler.post(new DefaultNodeApiProvider$2(nodeProvider2, connectedNodesCallback2));
        } else {
            // An existing channel skips node discovery and goes straight to opening streams.
            provider.handleChannel(channel);
        }
    }
    
    /**
     * Only the running flag is cleared; the provider is not touched here, and isConnected returns
     * false from now on.
     */
    @Override // Controller
    public void stop() {
        synchronized (this.lock) {
            this.running = false;
        }
    }
    
    @Override // Controller
    public final boolean isConnected() {
        // Both flags are read under one lock hold, so they are checked together.
        boolean z = false;
        synchronized (this.lock) {
            if (this.ready && this.running) {
                z = true;
            }
        }
        return z;
    }
    
    public final void writeMessage(final MessageNano messageNano) {
        CalendarFilter.logDOrNotUser("ProtoCommController", "writeMessage");
        if (!isConnected()) {
            // The new IllegalStateException is only logged to capture a stack trace; nothing is
            // thrown, and the message is dropped.
            CalendarFilter.logW("ProtoCommController", new IllegalStateException(), "Tried to writeMessage while not connected");
            return;
        }
        // writer is expected to be set once connected; the second argument is passed as null.
        this.writer.write(messageNano, null);
    }
    
    /** writeMessage for the lite-generated messages of newer channels, written in the same framing. */
    public final void writeMessage(final MessageLite message) {
        CalendarFilter.logDOrNotUser("ProtoCommController", "writeMessage");
        if (!isConnected()) {
            CalendarFilter.logW("ProtoCommController", new IllegalStateException(), "Tried to writeMessage while not connected");
            return;
        }
        this.writer.write(message, null);
    }

    /**
     * Hooks for subclasses: one for when the connection is ready, one for each parsed incoming
     * message.
     */
    public abstract void handleConnected();
    
    public abstract void handleMessage(MessageNano messageNano);
}
