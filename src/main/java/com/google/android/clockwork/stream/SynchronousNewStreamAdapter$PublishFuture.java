/*
 * One-shot future completed by publish: get() waits on a single-count latch, then returns the
 * stored result. Cancellation is never honoured.
 */
package com.google.android.clockwork.stream;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

class SynchronousNewStreamAdapter$PublishFuture implements Future {
    private boolean finished;
    private final CountDownLatch latch;
    private Object result;

    private SynchronousNewStreamAdapter$PublishFuture() {
        this.latch = new CountDownLatch(1);
    }

    public final void publish(Object result) {
        // The result is written before countDown, so a thread released from await sees it.
        this.result = result;
        this.finished = true;
        this.latch.countDown();
    }

    @Override
    public Object get() throws InterruptedException {
        this.latch.await();
        return get(0L, TimeUnit.SECONDS);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return this.result;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return this.finished;
    }

    SynchronousNewStreamAdapter$PublishFuture(byte b) {
        this();
    }
}
