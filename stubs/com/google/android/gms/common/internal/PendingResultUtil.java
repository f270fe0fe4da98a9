// Stand-in for the Play services client library's PendingResultUtil: a Task that completes with
// a PendingResult's converted result, or fails with an ApiException carrying its status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultUtil {
    private PendingResultUtil() {}

    /** Turns a successful result into the task's value. */
    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }

    public static <R extends Result, T> Task<T> toTask(PendingResult<R> pendingResult, ResultConverter<R, T> converter) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        pendingResult.addStatusListener(status -> {
            if (status.isSuccess()) {
                source.setResult(converter.convert(pendingResult.await(0, java.util.concurrent.TimeUnit.MILLISECONDS)));
            } else {
                source.setException(new ApiException(status));
            }
        });
        return source.getTask();
    }

    public static <R extends Result> Task<Void> toVoidTask(PendingResult<R> pendingResult) {
        return toTask(pendingResult, result -> null);
    }

    static Status statusOf(Result result) {
        return result.getStatus();
    }
}
