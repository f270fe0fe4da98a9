/*
 * Base for controllers that exchange protocol-buffer messages over a wearable channel through a
 * ChannelIoProvider. start marks the controller started, gives the provider a callback holder and
 * a flag-driven timeout, connects the client, then either handles an already open channel or
 * starts a timeout and posts two TaggedRunnable tasks, codes 12 then 11, to the channel helper's
 * handler. isRunning reads started and connected under stateLock and needs both, and writeMessage
 * forwards to writer only then; subclasses receive onMessage and onDisconnected.
 */
package unnamed;

import com.google.protobuf.MessageLite;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.gms.wearable.Channel;

/** Base class for protocol-buffer based communication controllers. */
public abstract class ProtoCommController implements StreamController {
    public final ResultCallback handler;
    public final ChannelIoProvider comm;
    public final Object stateLock = new Object();
    public ProtoStreamWriter writer;
    public ProtoStreamReader ackHandler;
    public volatile boolean connected;
    public volatile boolean started;

    private final MultiTargetHolder ambientCallback = new MultiTargetHolder(this);

    public final MultiTargetHolder ambientCallbackAlt = new MultiTargetHolder(this, null);

    public ProtoCommController(ChannelIoProvider comm, ResultCallback resultCallback) {
        this.comm = comm;
        this.handler = resultCallback;
    }

    public abstract void onMessage(MessageLite msg);

    public abstract void onDisconnected();

    @Override
    public void start() {
        LogUtil.debug("ProtoCommController", "start");

        synchronized (this.stateLock) {
            this.started = true;
        }

        ChannelIoProvider comm = this.comm;
        MultiTargetHolder callback = this.ambientCallback;
        long timeout = (Long)WearFlags.protocommConnectionTimeoutMillis.get();
        comm.logDebug("acquire");

        // Controller and timeout are set on the provider before client.connect() is called.
        comm.controller = callback;
        comm.timeoutMillis = timeout;
        comm.client.connect();

        Channel channel = comm.channel;
        // An open channel is handled directly, and no timeout is started in that case.
        if (channel != null) {
            comm.handleChannel(channel);
        } else {
            // The timeout is labelled "nearby node", and the two tasks are posted in order, code
            // 12 first.
            comm.startTimeout("nearby node");
            NodeApiProvider impl = comm.channelHelper;
            MultiTargetHolder closeControoller = comm.closeController;
            MinimalHandler handler = impl.handler;
            Runnable r = new TaggedRunnable(impl, closeControoller, 12);
            handler.post(r);
            NodeApiProvider impl2 = comm.channelHelper;
            MultiTargetHolder closeController2 = comm.closeController;
            MinimalHandler shim = impl2.handler;
            Runnable runnable3 = new TaggedRunnable(impl2, closeController2, 11);
            shim.post(runnable3);
        }
    }

    @Override
    public void stop() {
        throw null;
    }

    @Override
    public final boolean isRunning() {
        Object stateLock = this.stateLock;
        synchronized (stateLock) {
            // Both flags are required: a started controller with no connection, or a connected one
            // never started, reports not running.
            return this.connected && this.started;
        }
    }

    public final void writeMessage(MessageLite msg) {
        LogUtil.debug("ProtoCommController", "writeMessage");
        // Writes while not running are dropped with a warning, not thrown; the
        // IllegalStateException only supplies a stack trace for the log.
        if (!isRunning()) {
            LogUtil.warnWithThrowable("ProtoCommController", new IllegalStateException(), "Tried to writeMessage while not connected");
            return;
        }

        // Assumes writer is set whenever isRunning is true; null is passed as the second argument.
        this.writer.write(msg, null);
    }
}
