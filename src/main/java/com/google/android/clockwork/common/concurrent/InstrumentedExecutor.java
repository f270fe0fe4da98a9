/*
 * Wraps an ExecutorService so that every task first passes through its ExecutorDumper. Each
 * Runnable or Callable becomes an InstrumentedTask tagged with this executor's name before the
 * delegate runs it. execute and submit return or drop that task itself, so Guava listeners attach
 * directly to it. Shutdown and termination calls go straight to the delegate.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InstrumentedExecutor implements Dumpable, ListeningExecutorService {
    public final String name;
    private final ExecutorService delegate;
    /**
     * One dumper is shared by every task this executor creates. InstrumentedTask reads its
     * maxQueueTimeMs to decide whether a task waited too long.
     */
    public final ExecutorDumper dumper;

    public InstrumentedExecutor(
            String name, ExecutorService delegate, ExecutorDumper dumper) {
        // A null argument fails here, at construction, rather than on the first task.
        this.name = Preconditions.checkNotNull(name);
        this.delegate = Preconditions.checkNotNull(delegate);
        this.dumper = Preconditions.checkNotNull(dumper);
    }

    @Override
    public final void execute(Runnable runnable) {
        // The future is discarded, but the task still records timing and reports unchecked
        // failures from its done() hook.
        InstrumentedTask instrumentedTask = dumper.createFutureTask(name, runnable, null);
        delegate.execute(instrumentedTask);
    }

    @Override
    public final <T> ListenableFuture<T> submit(Callable<T> task) {
        // The task goes to delegate.execute, not submit, so the delegate adds no second future and
        // the caller receives the InstrumentedTask itself.
        InstrumentedTask<T> instrumentedTask = dumper.createFutureTask(name, task);
        delegate.execute(instrumentedTask);
        return instrumentedTask;
    }

    @Override
    public final ListenableFuture<?> submit(Runnable task) {
        // Routes through submit(Runnable, T) with a null result, so get() yields null on success.
        return (ListenableFuture<?>) submit(task, null);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
            throws InterruptedException {
        // Each callable is wrapped before the delegate sees it. The futures returned are the
        // delegate's own, and running them goes through InstrumentedTask.call.
        return delegate.invokeAll(newInstrumentedCallables(tasks));
    }

    @Override
    public final <T> List<Future<T>> invokeAll(
            Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
                    throws InterruptedException {
        return delegate.invokeAll(newInstrumentedCallables(tasks), timeout, unit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(newInstrumentedCallables(tasks));
    }

    @Override
    public final <T> T invokeAny(
            Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(newInstrumentedCallables(tasks), timeout, unit);
    }

    /**
     * Keeps input order, and an empty collection gives an empty list. Each entry is an
     * InstrumentedTask used as a Callable.
     */
    private final <T> List<Callable<T>> newInstrumentedCallables(
            Collection<? extends Callable<T>> tasks) {
        List<Callable<T>> instrumentedCallables = new ArrayList<>();
        for (Callable<T> task : tasks) {
            Callable<T> instrumentedCallable = dumper.createFutureTask(name, task);
            instrumentedCallables.add(instrumentedCallable);
        }
        return instrumentedCallables;
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        // Prints the delegate's toString before the dumper's state.
        writer.println(delegate);
        dumper.dumpState(writer, verbose);
    }

    @Override
    public final <T> ListenableFuture<T> submit(Runnable task, T result) {
        InstrumentedTask<T> instrumentedTask = dumper.createFutureTask(name, task, result);
        delegate.execute(instrumentedTask);
        return instrumentedTask;
    }
}
