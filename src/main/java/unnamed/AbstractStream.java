/*
 * Tracks the life of one stream: whether it can take more outbound data, inbound frames passed
 * from a Deframer to a Downstream listener, and an orderly close. closeStream records the status
 * and marks the stream closed under lock. When inFlight is set it finishes at once; otherwise it
 * stores a deferred task and either closes the current sink or lets it drain. finishClose then
 * reports to the listener and updates TransportStats once. started, closed and maxBytes are read
 * under lock by isReady.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractStream
implements DeframerListener {
    /**
     * Guards started and closed, which isReady reads and closeStream writes.
     */
    public final Object lock = new Object();
    public boolean started;
    public volatile boolean pendingDispatch;
    public boolean closed;
    public Runnable deferredCloseTask;
    public Downstream listener;
    public boolean inFlight;
    public final TransportStats stats;
    public final TraceContext tracerFactory;
    public final Deframer defaultSink;
    public Deframer currentSink;
    public int maxBytes;
    public boolean endSent;
    public boolean statusOk;
    public CompressorConfig compressor;
    private boolean cleanedUp;

    protected AbstractStream(int maxMessageSize, TraceContext tracerFactory, TransportStats stats) {
        this.stats = stats;
        // The default sink uses the identity codec and reports frames back through this object as
        // its DeframerListener.
        this.defaultSink = new Deframer(this, CompressionCodec.IDENTITY, maxMessageSize, tracerFactory, stats);
        this.currentSink = this.defaultSink;
        this.compressor = CompressorConfig.DEFAULT;
        this.inFlight = false;
        this.tracerFactory = tracerFactory;
    }

    public final void notifyIfReady() {
        boolean ready;
        // Readiness is read under the lock, but onReady is called after the lock is released, so
        // listener code never runs while holding it.
        synchronized (this.lock) {
            ready = this.isReady();
        }
        if (ready) {
            this.listener.onReady();
        }
    }

    public final void closeStream(ActionKey status, RpcProgress progress, boolean stopDelivery, ActionValue preferences) {
        Preconditions.checkNotNull(status, "status");
        Preconditions.checkNotNull(preferences, "trailers");
        // A repeated close is ignored unless it asks to stop delivery, so a later stop-delivery
        // call can still cut off a sink left draining by an earlier close.
        if (this.endSent && !stopDelivery) {
            return;
        }
        this.endSent = true;
        boolean ok = status.isOk();
        this.statusOk = ok;
        synchronized (this.lock) {
            this.closed = true;
        }
        // With inFlight set the close completes now and any stored deferred task is dropped.
        if (this.inFlight) {
            this.deferredCloseTask = null;
            this.finishClose(status, progress, preferences);
            return;
        }
        this.deferredCloseTask = new DeferredTask(this, status, progress, preferences, 8);
        if (stopDelivery) {
            this.currentSink.close();
        } else {
            Deframer sink = this.currentSink;
            if (sink.isClosed()) {
                return;
            }
            if (sink.isStalled()) {
                sink.close();
            } else {
                // The sink is neither closed nor stalled, so it is only flagged through
                // closeWhenComplete instead of being closed now.
                sink.closeWhenComplete = true;
            }
        }
    }

    // Ready while started, not closed and below the queued-bytes limit.
    public final boolean isReady() {
        synchronized (this.lock) {
            if (this.started) {
                // For example, a maxBytes of 32767 still reads as ready, while 32768 does not.
                boolean belowLimit = this.maxBytes < 32768;
                if (!this.closed && belowLimit) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public void setDeliveryPaused(boolean paused) {
        throw null;
    }

    @Override
    public final void deliverFrame(CardStore cardStore) {
        this.listener.deliver(cardStore);
    }

    public final void closeAfterProcessing(ActionKey status, boolean stopDelivery, ActionValue preferences) {
        this.closeStream(status, RpcProgress.PROCESSED, stopDelivery, preferences);
    }

    public final void finishClose(ActionKey status, RpcProgress progress, ActionValue preferences) {
        // cleanedUp makes this run at most once per stream, so the listener gets one onClosed and
        // the stats count the stream once.
        if (!this.cleanedUp) {
            this.cleanedUp = true;
            TraceContext traceContext = this.tracerFactory;
            AtomicBoolean traceClosed = traceContext.closed;
            int i = 0;
            // compareAndSet lets only the first caller that finds the shared trace flag false get
            // past it and set it.
            if (traceClosed.compareAndSet(false, true)) {
                StreamTracer[] tracers = traceContext.tracers;
                int length = tracers.length;
                for (; i < length; i++) {
                    StreamTracer tracer = tracers[i];
                }
            }
            this.listener.onClosed(status, progress, preferences);
            TransportStats transportStats = this.stats;
            // Only the status decides which counter grows; progress and trailers go to the
            // listener alone.
            if (status.isOk()) {
                transportStats.succeededStreams += 1L;
            } else {
                transportStats.failedStreams += 1L;
            }
        }
    }
}
