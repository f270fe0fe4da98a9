// Stand-in for the Play services client library's PendingResult: a result that arrives later,
// read by blocking (await) or by a callback.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    /** Told when the result is set, with its status. */
    public interface StatusListener {
        void onComplete(Status status);
    }

    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit);

    public void addStatusListener(StatusListener listener) {
        throw new UnsupportedOperationException();
    }
}
