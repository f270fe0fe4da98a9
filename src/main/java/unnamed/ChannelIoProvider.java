/*
 * Owns one wearable channel to a node path, together with a GoogleApiClient that has the Wearable
 * API, the channel's reader and writer, and an optional timeout. Connecting begins elsewhere: a
 * node-list result marks the provider active and opens a channel, handleChannel registers for
 * close events and requests the input stream, and InputStreamCallback then requests the output
 * stream. All failures funnel into handleError, which reports a code to the listener (1 init, 2
 * disconnect, 3 stream) and then calls close(). close() tears everything down under lock, clears
 * active and reports state 1 to the listener.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.Context;
import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi.ChannelListener;
import com.google.android.gms.wearable.Wearable;

import java.io.Closeable;
import java.io.IOException;

/**
 * The ChannelIoProvider opens and manages the streams of a wearable channel to a node. The given
 * listener is informed of errors and state changes. If an error occurs, the provider closes itself.
 */
public final class ChannelIoProvider implements Closeable {
    /**
     * Every channel and stream call goes through this client, and close() disconnects it.
     */
    public final GoogleApiClient client;
    public final MessageParser2 parser;
    public final ExecutorProvider streamContext;
    public final ChannelIoListener listener;

    /**
     * The channel. Cleared when this provider is closed.
     */
    public Channel channel;
    /**
     * Taken from the constructor's channel, or null when none was given.
     */
    public final String nodeId;
    public final String path;
    /**
     * nodeId followed by path; String.valueOf turns a null part into the text "null", so a
     * provider built without a channel gets "nullnull".
     */
    public final String key;

    /**
     * Controls access to this object and the underlying streams.
     */
    public final Object lock;

    /**
     * Whether the provider is connecting or connected.
     */
    public boolean active;

    private final String logTag;
    public final NodeApiProvider channelHelper;

    private final Handler handler;
    /**
     * Zero by default, which disables the timeout: startTimeout schedules timeoutRunnable only for
     * a positive value.
     */
    public long timeoutMillis;
    /**
     * Names the step the armed timeout guards, either "connection" or "streams"; null when no
     * timeout is pending.
     */
    public String pendingTask;
    private final Runnable timeoutRunnable;

    /**
     * Added to the channel in handleChannel and removed in close(); it forwards close events to
     * handleDisconnectError.
     */
    private final ChannelListener channelCallback;
    public MultiTargetHolder controller;

    public ProtoStreamReader reader;
    public ProtoStreamWriter writer;

    /**
     * Kind 0 adapter that turns errors, and state changes while active, into handleStreamError on
     * this provider.
     */
    public final ChannelIoListener stateListener;
    public final MultiTargetHolder closeController;

    /**
     * A non-null stream makes the provider start active, with nodeId and path read from that
     * channel; with null it starts inactive, and nodeId and path stay null.
     */
    public ChannelIoProvider(Shim channelHelperProvider, MessageParser2 parser,
                             ExecutorProvider streamContext, Channel stream, ChannelIoListener listener) {
        this.handler = new Handler();
        this.timeoutRunnable = new CheckOffBodyTimeoutTask(this, 8);
        this.lock = new Object();
        this.timeoutMillis = 0L;
        GoogleApiClient.Builder builder = channelHelperProvider.newHelper();
        builder.addApi(Wearable.API);
        this.client = builder.build();
        this.parser = parser;
        this.streamContext = streamContext;
        this.channelHelper = new NodeApiProvider(
                new GoogleApiClientProvider((Context) channelHelperProvider.delegate),
                new DefaultMinimalHandler(new Handler()));
        this.listener = listener;
        this.channelCallback = new ChannelCloseListener(this);
        if (stream != null) {
            this.channel = stream;
            this.active = true;
            this.nodeId = stream.getNodeId();
            this.path = stream.getPath();
        } else {
            this.nodeId = null;
            this.path = null;
        }
        this.key = String.valueOf(this.nodeId).concat(String.valueOf(this.path));
        this.logTag = LogUtil.describe(this, this.key);
        this.stateListener = new ChannelIoListenerAdapter(this, 0);
        this.closeController = new MultiTargetHolder(this);
    }

    public final void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.pendingTask = null;
    }

    @Override
    public final void close() {
        logDebug("close");
        // The active check and all of the teardown run under lock, the same lock that
        // handleChannel and the connect path in NodeResultHandler use to test and set active.
        synchronized (this.lock) {
            {
                NodeApiProvider helper = this.channelHelper;
                if (helper != null) {
                    MultiTargetHolder amc = this.closeController;
                    helper.handler.post(
                            new TaggedRunnable(helper, amc, 13)
                    );
                }
            }

            cancelTimeout();
            // A second close() finds active false, logs a warning and returns before the listener
            // call, so each teardown reports state 1 only once.
            if (active) {
                // A failed close of either stream is only logged and teardown goes on, so the
                // channel and client are still released.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        logException(e, "Exception closing stream reader");
                    }
                }

                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        logException(e, "Exception closing stream writer");
                    }
                }

                // Clearing channel makes any later close event for it fail the equality check in
                // handleDisconnectError.
                if (channel != null) {
                    channel.removeListener(client, channelCallback);
                    channel.close(client);
                    channel = null;
                }

                if (client.isConnected()) {
                    client.disconnect();
                }

                active = false;
            } else {
                logWarning("attempting to close() when already closed");
                return;
            }
        }
        // The listener is called outside the lock, after active is already false.
        if (listener != null) {
            listener.onStateChanged(1);
        }
    }

    /**
     * Does nothing if the provider was closed in the meantime; otherwise it re-arms the timeout
     * for the "streams" step before it requests the input stream.
     */
    public final void handleChannel(Channel channel) {
        synchronized (this.lock) {
            if (!active) {
                logDebug("handleChannel but not active");
                return;
            }
            startTimeout("streams");
        }
        logDebug("handleChannel");
        // Stored before the listener is added, so close events for this channel pass the equality
        // check in handleDisconnectError.
        this.channel = channel;
        channel.addListener(this.client, this.channelCallback);
        logDebug("getting input stream");
        channel.getInputStream(this.client).setResultCallback(new InputStreamCallback(this, channel));
    }

    public final void handleError(int stateCode) {
        // Errors that arrive after close() are dropped, so a burst of failures reports one error;
        // each accepted error ends in close().
        if (!active) {
            logDebug("error received while not active: %s", stateCode);
            return;
        }
        if (listener != null) {
            logDebug("informing listener of error.");
            this.listener.onError(stateCode);
        }
        close();
    }

    public final void handleDisconnectError(Channel reportedChannel, String verb, int closeReason, int errorCode) {
        logDebug("handleDisconnectError: %s (%d - %d)", verb, closeReason, errorCode);
        // Events for any other channel are ignored; once close() has cleared channel, all of them
        // are.
        if (!reportedChannel.equals(this.channel)) {
            logDebug("error related to a different channel");
            return;
        }
        handleError(2);
    }

    public final void handleInitError(String verb) {
        logDebug("handleInitError: %s", verb);
        handleError(1);
    }

    public final void handleStreamError() {
        logDebug("handleStreamError");
        handleError(3);
    }

    public final void logDebug(String s, Object... objArray) {
        String string = this.logTag;
        LogUtil.debugWithPrefix("ChannelIOProvider", string, s, (Object[]) objArray);
    }

    private final void logException(Throwable e, String s, Object... objArray) {
        String string = this.logTag;
        LogUtil.warnWithThrowableAndPrefix("ChannelIOProvider", string, e, s, (Object[]) objArray);
    }

    public final void logWarning(String s, Object... objArray) {
        String string = this.logTag;
        LogUtil.delegate.warnChannel(string, s, (Object[]) objArray);
    }

    /**
     * Any earlier timeout is cancelled first, so at most one is pending; when timeoutMillis is 0
     * or less, nothing is armed and pendingTask stays null.
     */
    public final void startTimeout(String pendingTask) {
        cancelTimeout();
        if (this.timeoutMillis > 0L) {
            this.pendingTask = pendingTask;
            this.handler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
        }
    }
}
