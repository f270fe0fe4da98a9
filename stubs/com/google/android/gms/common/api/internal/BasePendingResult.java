// Stand-in for the Play services client library's BasePendingResult: a PendingResult that is
// set once; await blocks for it and the result callback runs on the client's looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final Object lock = new Object();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<PendingResult.StatusListener> statusListeners = new ArrayList<>();
    private final Handler handler;
    private R result;
    private ResultCallback<? super R> callback;
    private boolean canceled;
    private boolean consumed;

    protected BasePendingResult() {
        this(Looper.getMainLooper());
    }

    protected BasePendingResult(Looper looper) {
        this.handler = new Handler(looper);
    }

    protected BasePendingResult(GoogleApiClient client) {
        this(client != null ? client.getLooper() : Looper.getMainLooper());
    }

    /** The result to give when the call fails with the status. */
    protected abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    /**
     * A second result is dropped here without error, whereas the library throws
     * IllegalStateException when results have already been set.
     */
    public void setResult(R value) {
        ResultCallback<? super R> toCall;
        List<PendingResult.StatusListener> listeners;
        synchronized (lock) {
            if (isReady() || canceled) {
                if (canceled) {
                    release(value);
                }
                return;
            }
            result = value;
            latch.countDown();
            toCall = callback;
            listeners = new ArrayList<>(statusListeners);
        }
        for (PendingResult.StatusListener listener : listeners) {
            listener.onComplete(value.getStatus());
        }
        if (toCall != null) {
            deliver(toCall, value);
        }
    }

    /** Fails the call with the status unless its result has arrived. */
    public final void forceFailureUnlessReady(Status status) {
        synchronized (lock) {
            if (isReady()) {
                return;
            }
        }
        setResult(createFailedResult(status));
    }

    private void deliver(ResultCallback<? super R> toCall, R value) {
        handler.post(() -> toCall.onResult(value));
    }

    private R take() {
        synchronized (lock) {
            if (consumed) {
                throw new IllegalStateException("Result has already been consumed.");
            }
            consumed = true;
            return result;
        }
    }

    /**
     * The library throws IllegalStateException when await is called on the main thread; this stub
     * has no such check.
     */
    @Override
    public final R await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
        }
        return take();
    }

    @Override
    public final R await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                forceFailureUnlessReady(Status.RESULT_TIMEOUT);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
        }
        return take();
    }

    @Override
    public void cancel() {
        R toRelease;
        synchronized (lock) {
            if (canceled || consumed) {
                return;
            }
            toRelease = result;
            canceled = true;
            callback = null;
        }
        release(toRelease);
        if (!isReady()) {
            R failed = createFailedResult(Status.RESULT_CANCELED);
            synchronized (lock) {
                result = failed;
                latch.countDown();
            }
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> resultCallback) {
        R ready = null;
        synchronized (lock) {
            if (resultCallback == null) {
                callback = null;
                return;
            }
            if (consumed) {
                throw new IllegalStateException("Result has already been consumed.");
            }
            if (canceled) {
                return;
            }
            if (isReady()) {
                consumed = true;
                ready = result;
            } else {
                callback = resultCallback;
            }
        }
        if (ready != null) {
            deliver(resultCallback, ready);
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> resultCallback, long time, TimeUnit unit) {
        setResultCallback(resultCallback);
        handler.postDelayed(() -> forceFailureUnlessReady(Status.RESULT_TIMEOUT), unit.toMillis(time));
    }

    @Override
    public final void addStatusListener(PendingResult.StatusListener listener) {
        Status status = null;
        synchronized (lock) {
            if (isReady()) {
                status = result.getStatus();
            } else {
                statusListeners.add(listener);
            }
        }
        if (status != null) {
            listener.onComplete(status);
        }
    }

    private static void release(Result value) {
        if (value instanceof Releasable) {
            ((Releasable) value).release();
        }
    }
}
