/*
 * Wraps a FileDataStore so that a one-time initialization finishes before reads and updates reach
 * the store. That initialization is built from registered initializer functions, which
 * InitializerTask runs. Until it is done, reads chain on the initialization future; after that
 * they go straight to the store's cached data. Updates also wait for initialization and are queued
 * in an ExecutionSequencer, so they run one after another. Initializers must be added before
 * initialization starts, because InitializerTask replaces the list with an immutable empty one.
 */
package unnamed;

import com.google.apps.tiktok.tracing.TracePropagation;
import com.google.apps.tiktok.tracing.SpanAccess;
import com.google.apps.tiktok.tracing.TraceSpan;
import com.google.apps.tiktok.tracing.Tracer;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DataStoreHolder
{

    public final FileDataStore store;
    private final ListenableFuture initialValue;

    public final String storeName;


    final public LazyFuture data;

    /**
     * Queues update steps so that each starts only after the previous one has finished.
     */
    final private ExecutionSequencer futureFactory;

    /**
     * Wraps InitializerTask with a direct executor. getData and updateData both call start() on
     * it, and getData checks its future to choose the fast path.
     */
    private final LazyFuture initialization;
    public final Object lock;
    /**
     * Guarded by lock. After InitializerTask takes the list, this field holds
     * Collections.emptyList(), whose add throws UnsupportedOperationException.
     */
    public List initializers;

    public DataStoreHolder(final FileDataStore store, final ListenableFuture initialValue) {
        super();
        this.initialization = new LazyFuture(new InitializerTask(this), MoreExecutors.directExecutor());
        this.lock = new Object();
        this.initializers = new ArrayList();
        this.store = store;
        this.initialValue = initialValue;
        this.storeName = store.storeName;
        this.data = new LazyFuture(new DeferredTask(store, 11), MoreExecutors.directExecutor());
        this.futureFactory = ExecutionSequencer.create();
        // The holder's own DispatchFunction is registered before any caller's, so InitializerTask
        // runs it first.
        this.addInitializer(new DispatchFunction(this, 18));
    }

    public final ListenableFuture getData() {
        TraceSpan trace;
        ListenableFuture transform;
        ThreadChecks.verify(ThreadRequirement.DEFAULT);
        // Once initialization has finished, reads skip the trace span and the chaining and go
        // directly to the store's cache.
        if (this.initialization.future.isDone()) {
            transform = this.store.getCachedData();
        } else {
            String str = "Get ".concat(String.valueOf(this.storeName));
            trace = Tracer.beginSpan(str, SpanAccess.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
            try {
                // Before that point, DispatchFunction(this, 17) is applied to the initialization
                // result, with the trace carried into it.
                transform = Futures.transformAsync(this.initialization.start(), TracePropagation.propagateAsyncFunction(new DispatchFunction(this, 17)), MoreExecutors.directExecutor());
                trace.attach(transform);
            } catch (final Throwable t) {
                try {
                    trace.close();
                } catch (final Throwable cause) {
                    t.addSuppressed(cause);
                }
                throw t;
            }
            trace.close();
        }
        CommonUtils.nonCancellationPropagating(this.initialValue);
        return CommonUtils.nonCancellationPropagating(transform);
    }

    public final ListenableFuture updateData(Function dispatchFunction, Executor intervalExecutor) {
        // The caller's Function is wrapped as a trace-propagating AsyncFunction before the thread
        // check runs.
        final AsyncFunction asyncTransformer = TracePropagation.propagateAsyncFunction(new DispatchFunction(dispatchFunction, 19));
        ThreadChecks.verify(ThreadRequirement.DEFAULT);
        final TraceSpan trace = Tracer.beginSpan("Update ".concat(String.valueOf(this.storeName)), SpanAccess.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
        ListenableFuture a;
        try {
            final ListenableFuture initialization = this.initialization.start();
            // A task over the initialization future is queued first, so the update queued next
            // cannot start before it.
            this.futureFactory.submitAsync(new DeferredTask(initialization, 13), MoreExecutors.directExecutor());
            a = this.futureFactory.submitAsync(TracePropagation.propagateAsyncCallable(new UpdateTask(this, initialization, asyncTransformer, intervalExecutor, 2)), MoreExecutors.directExecutor());
            Preconditions.checkNotNull(a);
            // While initialization is still pending, the update is linked to it. An update that
            // has already finished passes its result on at once. Otherwise one listener is added
            // to both futures and runs when either completes.
            if (!initialization.isDone()) {
                if (a.isDone()) {
                    CommonUtils.propagateResult(a, initialization);
                }
                else {
                    final PairedFutureListener listener = new PairedFutureListener(a, initialization, 0);
                    a.addListener(listener, MoreExecutors.directExecutor());
                    initialization.addListener(listener, MoreExecutors.directExecutor());
                }
            }
            CommonUtils.nonCancellationPropagating(this.initialValue);
            trace.attach(a);
        }
        catch (final Throwable t4) {
            try {
                trace.close();
            }
            catch (final Throwable t5) {
                t4.addSuppressed(t5);
            }
            throw t4;
        }
        trace.close();
        return a;
    }

    public final void addInitializer(final AsyncFunction initializer) {
        // Uses the same lock as InitializerTask, which swaps the list out under it.
        synchronized (this.lock) {
            this.initializers.add(initializer);
        }
    }

}
